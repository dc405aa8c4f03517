package app.filter

import app.kotlin.classid.ClassIdConstants
import descriptors.ClassDescriptor
import names.ClassId
import resolve.ClassResolver
import state.ClassFlags

class ClassFilterListener(val flags: ClassFlags) : ClassResolver.ResolverVisitor {
    // Marks the flags once the flagged class id is visited
    override fun visit(classId: ClassId, descriptor: ClassDescriptor?): ClassResolver.ResolveVerdict? {
        if (classId == ClassIdConstants.flaggedClassId) {
            // The flag is only set here, never cleared.
            flags.matched = true
        }
        // Always returns null, so this visitor gives no verdict and only records a match.
        return null
    }

    override fun finish() {}
}
