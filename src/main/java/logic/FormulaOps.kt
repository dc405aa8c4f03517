/*
 * Declares, with no implementation, the operations a logic back end must provide over Formula,
 * Sentence, Clause, Term and the aliased marker types. Because it extends FormulaCheck,
 * implementers must also supply areEquivalent. The methods fall into conversions between these
 * types, Boolean predicates, counts and indexed argument accessors. Only assignAtom returns
 * nothing, and only lookupSymbol may return null.
 */
package logic

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState as Resolver
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as Term
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker as UrlUpdateTask
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker as ProtectedMediaDialogListener
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker as ItemClickListener
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker as Predicate
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker as Symbol
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker as Expansion
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus as Box
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker as Binding
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker as DrawerHeaderBinding

interface FormulaOps : FormulaCheck {
    fun negateFormula(formula: Formula): Formula

    /**
     * This returns a Term rather than a Formula. Callers that need a Formula must convert it with
     * termToFormula or wrapFormula.
     */
    fun simplifyTerm(term: Term): Term

    fun combineTerms(terms: List<Term>): Term

    fun isTermTrue(term: Term): Boolean

    fun isAtomFalse(atom: UrlUpdateTask): Boolean

    fun toClauseTerm(sentence: Sentence): Term

    /**
     * Returns Resolver.SupertypesPolicy, so this interface depends on the resolution package.
     */
    fun resolveFormula(formula: Formula): Resolver.SupertypesPolicy

    fun isAtomValid(atom: UrlUpdateTask): Boolean

    fun isAtomSatisfied(atom: UrlUpdateTask): Boolean

    fun expandFormula(formula: Formula): Expansion

    /**
     * Unlike negateFormula, this takes a Term as input, though the result is still a Formula.
     */
    fun negateTerm(term: Term): Formula

    fun isFormulaClosed(formula: Formula): Boolean

    fun sentenceToBox(sentence: Sentence): Box

    fun isAtomNegated(atom: UrlUpdateTask): Boolean

    fun termToAtom(term: Term): UrlUpdateTask

    fun collectAtomUses(atom: UrlUpdateTask): Collection<Term>

    fun countLiterals(literal: ProtectedMediaDialogListener): Int

    fun isFormulaDecided(formula: Formula): Boolean

    /**
     * This is the only member without a result, so its effect lies in the implementation's state
     * or in the objects it is given.
     */
    fun assignAtom(formula: Formula, atom: UrlUpdateTask)

    fun isTermAtomic(term: Term): Boolean

    fun isAtomBound(atom: UrlUpdateTask): Boolean

    fun matchPattern(pattern: ItemClickListener, atom: UrlUpdateTask): Boolean

    /**
     * Returns a Binding, which bindingToLiteral can then turn into a ProtectedMediaDialogListener.
     */
    fun sentenceToClause(sentence: Sentence): Binding

    fun isTermGround(term: Term): Boolean

    fun withPolarity(formula: Formula, polarity: Boolean): Formula

    fun clauseToResult(clause: Clause): DrawerHeaderBinding

    fun wrapFormula(term: Term): Formula

    fun isSentenceValid(sentence: Sentence): Boolean

    fun clauseToFormula(clause: Clause): Formula

    fun literalToTerm(literal: ProtectedMediaDialogListener): Term

    fun clauseNegation(clause: Clause): Formula

    fun countArgs(predicate: Predicate): Int

    fun formulaToAtom(formula: Formula): UrlUpdateTask

    fun isAtomEmpty(atom: UrlUpdateTask): Boolean

    fun formulaToSentence(formula: Formula): Sentence

    /**
     * Accepts the Expansion produced by expandFormula and returns a Formula again.
     */
    fun expandSet(expansion: Expansion): Formula

    fun isTermConstant(term: Term): Boolean

    fun isTermOpen(term: Term): Boolean

    fun formulaArgument(formula: Formula, index: Int): ProtectedMediaDialogListener

    /**
     * Callers must handle a null result.
     */
    fun lookupSymbol(symbol: Symbol): ItemClickListener?

    fun patternSize(pattern: ItemClickListener): Int

    fun isTermScoped(term: Term): Boolean

    fun isFormulaSimple(formula: Formula): Boolean

    fun formulaSubterms(formula: Formula): Collection<Term>

    fun bindingToLiteral(binding: Binding): ProtectedMediaDialogListener

    fun isSentenceClosed(sentence: Sentence): Boolean

    fun isAtomEqual(atom1: UrlUpdateTask, atom2: UrlUpdateTask): Boolean

    /**
     * Takes the same Predicate type as countArgs. The interface sets no bounds on index, so any
     * range checks are up to implementations.
     */
    fun argumentAt(predicate: Predicate, index: Int): ProtectedMediaDialogListener

    /**
     * Unlike the other indexed accessors, this one returns ItemClickListener, the same type that
     * lookupSymbol yields.
     */
    fun atomArgument(atom: UrlUpdateTask, index: Int): ItemClickListener

    fun termToLiteral(term: Term): ProtectedMediaDialogListener

    fun isTermNegative(term: Term): Boolean

    fun isFormulaEmpty(formula: Formula): Boolean

    fun isFormulaValid(formula: Formula): Boolean

    fun atomArity(atom: UrlUpdateTask): Int

    fun termArgument(term: Term, index: Int): ProtectedMediaDialogListener

    fun isLiteralPositive(literal: ProtectedMediaDialogListener): Boolean

    fun termToFormula(term: Term): Formula

    fun termToClause(term: Term): Clause

    fun termDepth(term: Term): Int

    fun isTermTrivial(term: Term): Boolean

    fun formulaToPredicate(formula: Formula): Predicate

    /**
     * This has the same Term-to-Term signature as simplifyTerm; the interface does not state how
     * the two differ.
     */
    fun simplifyTermInner(term: Term): Term

    fun isAtomPresent(atom: UrlUpdateTask): Boolean
}
