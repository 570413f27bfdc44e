package resolution.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.t0_2

/**
 * Supplies additional members of a class.
 */
interface MembersProvider {

    /**
     * Returns additional supertypes for [classDescriptor].
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<t0_2>

    /**
     * Provides function members of [classDescriptor] with the given [name].
     */
    fun getContributedFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<h1_2>

    /**
     * Returns additional constructors for [classDescriptor].
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<d_2>

    /**
     * Returns names of additional nested classes of [classDescriptor].
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Supplies nothing for any class.
     */
    object EmptyMembersProvider : MembersProvider {
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<t0_2> =
            emptyList()

        override fun getContributedFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<h1_2> =
            emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<d_2> =
            emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
