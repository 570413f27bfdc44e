package resolution.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2

/**
 * Decides whether a function of a class is accepted.
 */
interface FunctionFilter {
    /**
     * Returns true if we want to allow [functionDescriptor], false otherwise.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h1_2): Boolean

    /**
     * Accepts every function of every class.
     */
    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h1_2) = true
    }

    /**
     * Rejects functions that carry the excluded annotation.
     */
    object ExcludeAnnotated : FunctionFilter {
        /**
         * Ignores the class and checks only the function's own annotations, matched by fully
         * qualified name.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h1_2) = !functionDescriptor.annotations.hasAnnotation(ExcludedAnnotation.fqName())
    }
}
