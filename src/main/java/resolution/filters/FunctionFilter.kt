package resolution.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

/**
 * Decides whether a function of a class is accepted.
 */
interface FunctionFilter {
    /**
     * Returns true if we want to allow [functionDescriptor], false otherwise.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Accepts every function of every class.
     */
    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = true
    }

    /**
     * Rejects functions that carry the excluded annotation.
     */
    object ExcludeAnnotated : FunctionFilter {
        /**
         * Ignores the class and checks only the function's own annotations, matched by fully
         * qualified name.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = !functionDescriptor.annotations.hasAnnotation(ExcludedAnnotation.fqName())
    }
}
