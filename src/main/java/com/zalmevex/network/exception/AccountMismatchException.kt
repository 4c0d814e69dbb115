/*
 * Unchecked exception that carries no data; its type alone marks the condition, and @Keep stops
 * shrinking from removing or renaming it.
 */
package com.zalmevex.network.exception

import androidx.annotation.Keep

@Keep
class AccountMismatchException : RuntimeException() {

}
