/*
 * Declares how extra supertypes, functions looked up by name, constructors and nested class names
 * are supplied for a given class descriptor. EmptyMembersProvider implements it by returning an
 * empty list from each of the four methods, for callers that have nothing to add.
 */
package resolution.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Supplies additional members of a class.
 */
interface MembersProvider {

    /**
     * Returns types to be treated as supertypes of classDescriptor.
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Provides function members of [classDescriptor] with the given [name].
     */
    fun getContributedFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<SimpleFunctionDescriptor>

    /**
     * Returns constructor descriptors supplied for classDescriptor.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * Returns only the names of nested classes, not their descriptors.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Supplies nothing for any class.
     */
    object EmptyMembersProvider : MembersProvider {
        // emptyList returns a read-only list, so callers cannot add to what is returned.
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> =
            emptyList()

        override fun getContributedFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<SimpleFunctionDescriptor> =
            emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> =
            emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
