/*
 * Represents a Java wildcard type argument with at most one upper bound and one lower bound. A
 * null upper bound stands for Object, and star holds the unbounded "?" form. Equality and hashing
 * compare the bound arrays, so an instance matches any WildcardType with the same bounds.
 */
package com.lorderen.trackbase.reflect

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays
import kotlin.reflect.b

@kotlin.a
class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, TypeImpl {

    companion object {
        val star = WildcardTypeImpl(null, null)
    }

    /**
     * Because a null upper bound becomes Object, star equals a wildcard that names Object
     * explicitly.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = lowerBound?.let { arrayOf(it) } ?: arrayOf()

    override fun getTypeName(): String {
        return when {
            // The lower bound is checked first, so a "super" wildcard never prints its upper
            // bound.
            lowerBound != null -> "? super ${b(lowerBound)}"
            upperBound == null || upperBound == Any::class.java -> "?"
            else -> "? extends ${b(upperBound)}"
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WildcardType &&
                Arrays.equals(upperBounds, other.upperBounds) &&
                Arrays.equals(lowerBounds, other.lowerBounds)
    }

    override fun hashCode(): Int {
        // The hash is built from the same arrays that equals compares, so equal wildcards hash
        // alike.
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun toString(): String {
        return getTypeName()
    }
}
