/*
 * Wraps a nested array as a grid indexed [x][y], with x choosing the outer array. The companion
 * invoke operators let callers write Array2D<T>(w, h, ...) to build an empty, null-filled,
 * default-filled or computed grid.
 */
package com.zalmevex.xsafesdk.utils

internal class Array2D<T: Any>  (
    val xSize: Int,
    val ySize: Int,
    val array: Array<Array<T>>,
    val defaultValue: T? = null
){
    fun forEach(operation: (value: T)->Unit){
        array.forEach {
            it.forEach { value->
                operation(value)
            }
        }
    }

    fun forEachIndexed(operation: (x: Int, y:Int, value: T)->Unit){
        // Visits x in the outer loop and y in the inner one, so cells (0,0), (0,1) and so on come
        // before (1,0).
        array.forEachIndexed { x, arr ->
            arr.forEachIndexed { y, value ->
                operation(x, y, value)
            }
        }
    }

    operator  fun get(x :Int, y: Int): T {
        return array[x][y]
    }

    operator fun set(x: Int, y: Int, t: T){
        array[x][y] = t
    }

    companion object {
        inline operator fun <reified T: Any> invoke(): Array2D<T> {
            val array = Array(0) { arrayOfNulls<T>(0) as Array<T> }
            return Array2D(0, 0, array)
        }

        inline operator fun <reified T: Any> invoke(xWidth: Int, yWidth: Int): Array2D<T> {
            val array = Array(xWidth) { arrayOfNulls<T>(yWidth) as Array<T> }
            return Array2D(xWidth, yWidth, array)
        }

        inline operator fun <reified T: Any> invoke(xWidth: Int, yWidth: Int, defVal: T): Array2D<T> {
            // Every cell holds the same defVal reference, so a mutable default is shared rather
            // than copied.
            val array = Array(xWidth) { Array(yWidth) {  defVal } }
            return Array2D(xWidth, yWidth, array)
        }

        inline operator fun <reified T: Any> invoke(xWidth: Int, yWidth: Int ,operator: (x: Int, y: Int) -> T): Array2D<T> {
            // Calls operator once per cell; for example, Array2D(2, 3) { x, y -> x * 3 + y } makes
            // get(1, 2) return 5.
            val array = Array(xWidth) { x -> Array(yWidth) { y -> operator(x, y) } }
            return Array2D(xWidth, yWidth, array)
        }
    }
}
