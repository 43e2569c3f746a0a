package com.brivoza.system.xml.beans;

/**
 * A failure to turn a request into XML or a reply into a bean, or a reply that reports an error.
 */
public class XMLBeansException extends Exception {

    private final ReturnCode mReturnCode;

    private final ErrorReport mErrorReport;

    /**
     * Wraps a conversion failure as its cause; the return code and error report both stay null.
     */
    public XMLBeansException(Throwable cause) {
        super(cause);
        mReturnCode = null;
        mErrorReport = null;
    }

    /**
     * The message reads "returnCode=" plus the code, then ", error " plus the report's code and
     * message; a null report leaves only the code part.
     */
    public XMLBeansException(ReturnCode returnCode, ErrorReport errorReport) {
        super("returnCode=" + returnCode + (errorReport == null ? ""
                : ", error " + errorReport.getCode() + ": " + errorReport.getMessage()));
        mReturnCode = returnCode;
        mErrorReport = errorReport;
    }

    public ReturnCode getReturnCode() {
        return mReturnCode;
    }

    public ErrorReport getErrorReport() {
        return mErrorReport;
    }

}
