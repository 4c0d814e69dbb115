/*
 * Unchecked exception whose server error fields are set after construction, with errorMsg turning
 * clientMsg into text that can be shown to the user.
 */
package com.zalmevex.network.exception

import androidx.annotation.Keep

@Keep
class BaseMiddleWareException : RuntimeException() {
    var error: String? = null
    var clientMsg :String?=null
    var errorCode: String? = null
    var action: String? = null
    var status:Int?=null
    var entryPoint:String?=null

   /**
    * Falls back to the generic text when clientMsg is null, empty or exactly "An Error Occurred".
    * For example, "Card expired" is returned as is, while "" returns the fallback.
    */
   val errorMsg: String? get() {

       if (clientMsg!=null && clientMsg=="An Error Occurred"){
           return "Something went wrong, Please try again"
       }

      else if (clientMsg!=null && clientMsg!!.isNotEmpty()){
           return clientMsg!!
       }else {
           return "Something went wrong, Please try again"

       }
   }
}
