/*
 * yes evaluates its block only when the Boolean is true and wraps the value; otherWise and no
 * unwrap it or run their own block.
 */
package com.syrolor.goodzip.ext

/**
 * An if/else chain: `cond.yes { a }.otherWise { b }` gives a when cond holds, else b.
 */
sealed class BooleanExt<out T>

object OtherWise : BooleanExt<Nothing>()

class Success<T>(val data: T) : BooleanExt<T>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) Success(block()) else OtherWise

inline fun <T> BooleanExt<T>.otherWise(block: () -> T): T = when (this) {
    is Success -> data
    OtherWise -> block()
}

inline fun <T> BooleanExt<T>.no(block: () -> T): T = otherWise(block)
