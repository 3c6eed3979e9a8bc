package tv.cybenex.mobile.repository.resource

/**
 * Status of a resource that is provided to the UI.
 * 1 success : 取得資料成功之後回傳
 * 2 error:  抓取資料出現異常時回傳
 * 3 loading: loading狀態
 * These are usually created by the Repository classes where they return
 * `LiveData<Resource<T>>` to pass back the latest data to the UI with its fetch status.
 */
enum class Status {
    SUCCESS,
    ERROR,
    /**
     * Every resource starts in LOADING, set in its constructor.
     */
    LOADING
}
