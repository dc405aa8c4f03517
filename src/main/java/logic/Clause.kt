package logic

/**
 * Clause extends Term directly, not Formula, so a Clause is never a Formula.
 */
interface Clause : Term
