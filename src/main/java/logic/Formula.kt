package logic

/**
 * Every Formula is a Term, and Sentence narrows Formula further.
 */
interface Formula : Term
