package networking.responses.Base;

public class DataResponse<T> extends BaseResponse {

    /**
     * Null if the server response lacks a data object.
     */
    public T data;

}
