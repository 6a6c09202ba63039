/*
 * Contract for sending a DataReportRequest for a DataReportResult, and for collecting a JSON log
 * string.
 */
package org.sg.support;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {
    DataReportResult report(DataReportRequest request) throws InterruptedException;
    boolean logCollect(String json) throws JSONException;
}
