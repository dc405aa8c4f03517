/*
 * Marker interface with no members; each Sentence is also a Formula.
 */
package logic

interface Sentence : Formula
