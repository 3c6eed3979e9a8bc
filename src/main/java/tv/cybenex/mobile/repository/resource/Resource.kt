package tv.cybenex.mobile.repository.resource

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?,
                           val code: Int = 999,
                           val success:Boolean = true){
    // the screens read the server's success flag as isSuccess
    val isSuccess: Boolean get() = success

    companion object
    {
        // code is always 999 for success; the server's own success flag is kept in success.
        fun <T> createSuccess(message: String? = "",data: T?,success: Boolean = true): Resource<T>
        {
            return Resource(Status.SUCCESS, data,message,999,success)
        }


        fun <T> createError(message: String?,data: T?,code:Int): Resource<T>
        {
            // success is always true here, so only status marks the failure.
            return Resource(Status.ERROR, data, message,code,true)
        }

        fun <T> createLoading(data: T?): Resource<T>
        {
            return Resource(Status.LOADING, data, null,999,true)
        }
    }

}
