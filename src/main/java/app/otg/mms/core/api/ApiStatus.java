package app.otg.mms.core.api;

/**
 * Status texts the server sends on success; callers compare them ignoring case.
 */
public enum ApiStatus {
    REST_OK_CODE("200"),
    REST_OK_SUCCESS("Success"),
    REST_OK_TRUE("true");

    private final String restApiStatus;

    ApiStatus(String restApiStatus) {
        this.restApiStatus = restApiStatus;
    }

    public String getRestApiStatus() {
        return restApiStatus;
    }
}
