/*
 * Business function that forwards a request to an orchestration or a notification and maps the
 * result back into its D98ORCH data structure. The payload is JSON built from up to twenty name
 * and value pairs, or the raw input string when no name is set. The session's orchestration
 * manager sends it, optionally waiting for the answer. The returned status decides the error flag.
 * The raw response goes to the output string, and the results of looking up to twenty output names
 * in it fill the output value fields. An exception inside the main block becomes a JSON error in
 * the output string, with flag "1" and an ERROR return code.
 */
package com.drarirex.e1.bsfn.b98ORCH;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.bsfn.ThreadLocalUserSession;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.util.json.JSONDefaultMapper;
import com.brivoza.util.json.JSONExceptionEntity;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.D98ORCH;
import com.drarirex.e1.datastructures.D98ORCHFactory;

import java.util.HashMap;

public class CallOrchestrationNotification extends BusinessFunction {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallOrchestrationNotification.class.getName());

	/**
	 * Inner non-static class, so each instance belongs to an enclosing
	 * CallOrchestrationNotification. It marks validation failures, though both catches below
	 * handle it the same way as any other exception.
	 */
	public class CallOrchestrationNotificationException extends Exception {
		public CallOrchestrationNotificationException() {
			super();
		}

		public CallOrchestrationNotificationException(String pError) {
			super(pError);
		}
	}

	@Override
	public void executeBsfn(BsfnRequest pRequest, BsfnResponse pResponse) throws BusinessMethodException {
		// The cast relies on getDataStructureFactory supplying the D98ORCH factory.
		D98ORCH	lDS = (D98ORCH)pRequest.getDataStructure();
		// The session and manager are fetched before the try, so a failure here is not turned into
		// a JSON error but propagates to the caller.
		IUserSession lUserSession = ThreadLocalUserSession.getUserSession();
		IOrchestrationManager lOrchestrationManager = lUserSession.getOrchestrationManager();
		
		try {
			String	lFunctionName = lDS.getSzName_FUNCNM();
			if (Statics.isNullOrBlank(lFunctionName)) {
				throw new CallOrchestrationNotificationException("Name cannot be null or blank.");
			}
			
			String	lType = lDS.getSzType_WOTYP();
			String	lJSON = "";
			
			// The payload is built before the type is defaulted. It can be null or blank when no
			// pairs are set and the input string is empty.
			lJSON = buildJSONFromInputs(lDS);
			
			// A blank type defaults to an orchestration.
			if (Statics.isNullOrBlank(lType)) {
				lType = "ORCH";
			}

			if (Statics.isNullOrBlank(lJSON) && lType.equalsIgnoreCase("ORCH")) {
				// If Type is an orchestration and there is no JSON provided, just set it to a blank JSON.
				lJSON = "{}";
			}
			
			boolean	lWaitForResponse = false;
			String	lWaitForResponseParm = lDS.getCWaitForResponse_ER066();
			// Only exactly "1" turns waiting on; values such as "Y" or "0" leave it false.
			if (!Statics.isNullOrBlank(lWaitForResponseParm) && lWaitForResponseParm.equals("1")) {
				lWaitForResponse = true;
			}
			
			IOrchestrationManager.StatusResponse lStatusResponse = null;
			
			// Types match case-insensitively, so "orch" and "Ntf" are accepted. Only ORCH gets the
			// "{}" substitution above, so a notification can be sent with a null or blank payload.
			if (lType.equalsIgnoreCase("ORCH")){
				lStatusResponse = lOrchestrationManager.doOrchestrationRequestStatusResponse(lFunctionName, lJSON, lUserSession, lWaitForResponse);
			} else if (lType.equalsIgnoreCase("NTF")) {
				lStatusResponse = lOrchestrationManager.doNotificationRequestStatusResponse(lFunctionName, lJSON, lUserSession, lWaitForResponse);
			} else {
				throw new CallOrchestrationNotificationException("Invalid Type. Valid Values are ORCH or NTF: " + lType);
			}

			// Statuses 200 to 299 inclusive count as success: 204 sets "0", while 302 or 500 set
			// "1". Either way the return code below is SUCCESS, so callers must read the error
			// flag.
			if (lStatusResponse.getStatus() >= 200 && lStatusResponse.getStatus() <= 299) {
				lDS.setCError_EV01("0");
			} else {
				lDS.setCError_EV01("1");
			}

			lDS.setSzOutputString_REPTEXT(lStatusResponse.getResponse());
			// Runs after the raw response is stored, so both outputs come from the same response
			// text.
			populateRequestedOutputs(lOrchestrationManager, lStatusResponse.getResponse(), lDS);
			
			pResponse.setReturnCode(BsfnReturnCode.SUCCESS);
		} catch (CallOrchestrationNotificationException e) {
			this.setError(lDS, e);
			pResponse.setReturnCode(BsfnReturnCode.ERROR);
		} catch (Exception e) {
			this.setError(lDS, e);
			pResponse.setReturnCode(BsfnReturnCode.ERROR);
		}
	}

	/**
	 * Name slot i maps to output value field i+1, and names may be blank. The array from
	 * findNamesInJSON must hold at least twenty entries. Otherwise the index access throws, and
	 * executeBsfn's catch-all records the error.
	 */
	private void populateRequestedOutputs(IOrchestrationManager pOrchestrationManager, String pJSON, D98ORCH pDS) {
		String lOutputNames[] = new String[20];
		lOutputNames[0] = pDS.getSzOutName1_ENTRNM();
		lOutputNames[1] = pDS.getSzOutName2_ENTRNM();
		lOutputNames[2] = pDS.getSzOutName3_ENTRNM();
		lOutputNames[3] = pDS.getSzOutName4_ENTRNM();
		lOutputNames[4] = pDS.getSzOutName5_ENTRNM();
		lOutputNames[5] = pDS.getSzOutName6_ENTRNM();
		lOutputNames[6] = pDS.getSzOutName7_ENTRNM();
		lOutputNames[7] = pDS.getSzOutName8_ENTRNM();
		lOutputNames[8] = pDS.getSzOutName9_ENTRNM();
		lOutputNames[9] = pDS.getSzOutName10_ENTRNM();
		lOutputNames[10] = pDS.getSzOutName11_ENTRNM();
		lOutputNames[11] = pDS.getSzOutName12_ENTRNM();
		lOutputNames[12] = pDS.getSzOutName13_ENTRNM();
		lOutputNames[13] = pDS.getSzOutName14_ENTRNM();
		lOutputNames[14] = pDS.getSzOutName15_ENTRNM();
		lOutputNames[15] = pDS.getSzOutName16_ENTRNM();
		lOutputNames[16] = pDS.getSzOutName17_ENTRNM();
		lOutputNames[17] = pDS.getSzOutName18_ENTRNM();
		lOutputNames[18] = pDS.getSzOutName19_ENTRNM();
		lOutputNames[19] = pDS.getSzOutName20_ENTRNM();
		
		String[] lOutputResults = pOrchestrationManager.findNamesInJSON(lOutputNames, pJSON);
		
		pDS.setSzOutValue1_TSTRING(lOutputResults[0]);
		pDS.setSzOutValue2_TSTRING(lOutputResults[1]);
		pDS.setSzOutValue3_TSTRING(lOutputResults[2]);
		pDS.setSzOutValue4_TSTRING(lOutputResults[3]);
		pDS.setSzOutValue5_TSTRING(lOutputResults[4]);
		pDS.setSzOutValue6_TSTRING(lOutputResults[5]);
		pDS.setSzOutValue7_TSTRING(lOutputResults[6]);
		pDS.setSzOutValue8_TSTRING(lOutputResults[7]);
		pDS.setSzOutValue9_TSTRING(lOutputResults[8]);
		pDS.setSzOutValue10_TSTRING(lOutputResults[9]);
		pDS.setSzOutValue11_TSTRING(lOutputResults[10]);
		pDS.setSzOutValue12_TSTRING(lOutputResults[11]);
		pDS.setSzOutValue13_TSTRING(lOutputResults[12]);
		pDS.setSzOutValue14_TSTRING(lOutputResults[13]);
		pDS.setSzOutValue15_TSTRING(lOutputResults[14]);
		pDS.setSzOutValue16_TSTRING(lOutputResults[15]);
		pDS.setSzOutValue17_TSTRING(lOutputResults[16]);
		pDS.setSzOutValue18_TSTRING(lOutputResults[17]);
		pDS.setSzOutValue19_TSTRING(lOutputResults[18]);
		pDS.setSzOutValue20_TSTRING(lOutputResults[19]);
	}

	/**
	 * Blank names are skipped. A repeated name keeps the later value because put replaces it:
	 * Name1 "a" with "x" and Name3 "a" with "y" give a map of a to y. Values are stored as given,
	 * including null.
	 */
	private String buildJSONFromInputs(D98ORCH pDS) {
		HashMap<String, String> lMap = new HashMap<String, String>();
		
		// Add all Entries to the Map.
		if (!Statics.isNullOrBlank(pDS.getSzName1_ENTRNM())) {
			lMap.put(pDS.getSzName1_ENTRNM(), pDS.getSzValue1_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName2_ENTRNM())) {
			lMap.put(pDS.getSzName2_ENTRNM(), pDS.getSzValue2_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName3_ENTRNM())) {
			lMap.put(pDS.getSzName3_ENTRNM(), pDS.getSzValue3_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName4_ENTRNM())) {
			lMap.put(pDS.getSzName4_ENTRNM(), pDS.getSzValue4_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName5_ENTRNM())) {
			lMap.put(pDS.getSzName5_ENTRNM(), pDS.getSzValue5_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName6_ENTRNM())) {
			lMap.put(pDS.getSzName6_ENTRNM(), pDS.getSzValue6_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName7_ENTRNM())) {
			lMap.put(pDS.getSzName7_ENTRNM(), pDS.getSzValue7_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName8_ENTRNM())) {
			lMap.put(pDS.getSzName8_ENTRNM(), pDS.getSzValue8_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName9_ENTRNM())) {
			lMap.put(pDS.getSzName9_ENTRNM(), pDS.getSzValue9_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName10_ENTRNM())) {
			lMap.put(pDS.getSzName10_ENTRNM(), pDS.getSzValue10_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName11_ENTRNM())) {
			lMap.put(pDS.getSzName11_ENTRNM(), pDS.getSzValue11_TSTRING());
		}

		if (!Statics.isNullOrBlank(pDS.getSzName12_ENTRNM())) {
			lMap.put(pDS.getSzName12_ENTRNM(), pDS.getSzValue12_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName13_ENTRNM())) {
			lMap.put(pDS.getSzName13_ENTRNM(), pDS.getSzValue13_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName14_ENTRNM())) {
			lMap.put(pDS.getSzName14_ENTRNM(), pDS.getSzValue14_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName15_ENTRNM())) {
			lMap.put(pDS.getSzName15_ENTRNM(), pDS.getSzValue15_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName16_ENTRNM())) {
			lMap.put(pDS.getSzName16_ENTRNM(), pDS.getSzValue16_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName17_ENTRNM())) {
			lMap.put(pDS.getSzName17_ENTRNM(), pDS.getSzValue17_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName18_ENTRNM())) {
			lMap.put(pDS.getSzName18_ENTRNM(), pDS.getSzValue18_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName19_ENTRNM())) {
			lMap.put(pDS.getSzName19_ENTRNM(), pDS.getSzValue19_TSTRING());
		}
		if (!Statics.isNullOrBlank(pDS.getSzName20_ENTRNM())) {
			lMap.put(pDS.getSzName20_ENTRNM(), pDS.getSzValue20_TSTRING());
		}

		// With no pairs, the caller's input string is passed through without parsing.
		if (lMap.size() == 0) {
			// If a JSON Map is not provided, use the full JSON string.
			return pDS.getSzInputString_REPTEXT();
		} else {
			return new JSONDefaultMapper(lMap).getJSONString().toString();
		}
	}

	/**
	 * Overwrites the output string with the serialized exception and sets the flag to "1". Output
	 * value fields that were already filled are left as they are. The message is also logged at
	 * warn level.
	 */
	private void setError(D98ORCH pDS, Exception pCause) {
	    JSONExceptionEntity lJSONExceptionEntity = new JSONExceptionEntity(pCause);

        sE1Logger.warn(5, "CallOrchestrationNotification : " + pCause.getMessage(), null, null);

        JSONDefaultMapper responseMapper = new JSONDefaultMapper(lJSONExceptionEntity);
		pDS.setCError_EV01("1");
		pDS.setSzOutputString_REPTEXT(responseMapper.getJSONString().toString());
	}
	
	/**
	 * Supplies the factory for the D98ORCH structure that executeBsfn casts.
	 */
	@Override
	public DataObjectFactory getDataStructureFactory() {
		return D98ORCHFactory.getInstance();
	}
	
}
