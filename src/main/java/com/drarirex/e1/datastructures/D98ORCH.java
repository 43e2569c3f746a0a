/*
 * Holds one call's settings and results as plain mutable String properties, each reached only
 * through its own getter and setter, with no constructor logic, validation, defaults or links
 * between fields. Every field starts null, so any property nobody sets reads back as null and
 * callers must allow for that. Input and output slots are separate fields that this class never
 * copies between, and it imposes no order on setting or reading them.
 */
package com.drarirex.e1.datastructures;

/**
 * Data structure of the business function that runs an orchestration or notification: its name,
 * type, wait flag and input (a raw string or up to 20 name/value pairs); the error flag and raw
 * response it returns; and up to 20 names whose values it picks out of the response.
 */
public class D98ORCH {
	/**
	 * Stored exactly as set; the class does not check that a name is present, so an instance with
	 * this still null can be handed on unchanged.
	 */
	private String szName_FUNCNM;
	/**
	 * Like the name, a free string: no list of allowed types is enforced here, so any value,
	 * including an empty one, is kept as given.
	 */
	private String szType_WOTYP;
	/**
	 * A flag kept in a String, the same as cError_EV01; nothing limits its length or its values,
	 * so code reading it should compare the whole string and handle null.
	 */
	private String cWaitForResponse_ER066;
	/**
	 * Raw input text, held apart from the numbered name/value slots below; this class neither
	 * builds it from those slots nor checks that only one form of input is filled.
	 */
	private String szInputString_REPTEXT;
	/**
	 * Raw response text has a public setter like every input field, so nothing here stops a caller
	 * from presetting it or an output from being overwritten later.
	 */
	private String szOutputString_REPTEXT;
	/**
	 * The error flag is not interpreted by this class; there is no boolean view of it, so what
	 * counts as an error is decided by whoever compares the stored string.
	 */
	private String cError_EV01;
	/**
	 * Input slot 1 of 20: each slot is a separate name field and value field rather than an array
	 * or map, so every slot is filled and read through its own setters and getters, and a gap
	 * between slots or a name without a value is accepted.
	 */
	private String szName1_ENTRNM;
	private String szValue1_TSTRING;
	private String szName2_ENTRNM;
	private String szValue2_TSTRING;
	private String szName3_ENTRNM;
	private String szValue3_TSTRING;
	private String szName4_ENTRNM;
	private String szValue4_TSTRING;
	private String szName5_ENTRNM;
	private String szValue5_TSTRING;
	private String szName6_ENTRNM;
	private String szValue6_TSTRING;
	private String szName7_ENTRNM;
	private String szValue7_TSTRING;
	private String szName8_ENTRNM;
	private String szValue8_TSTRING;
	private String szName9_ENTRNM;
	private String szValue9_TSTRING;
	private String szName10_ENTRNM;
	private String szValue10_TSTRING;
	/**
	 * Slots 11 to 20 repeat the same pattern; since no code loops over the slots, adding a slot 21
	 * means adding two fields and four accessors by hand.
	 */
	private String szName11_ENTRNM;
	private String szValue11_TSTRING;
	private String szName12_ENTRNM;
	private String szValue12_TSTRING;
	private String szName13_ENTRNM;
	private String szValue13_TSTRING;
	private String szName14_ENTRNM;
	private String szValue14_TSTRING;
	private String szName15_ENTRNM;
	private String szValue15_TSTRING;
	private String szName16_ENTRNM;
	private String szValue16_TSTRING;
	private String szName17_ENTRNM;
	private String szValue17_TSTRING;
	private String szName18_ENTRNM;
	private String szValue18_TSTRING;
	private String szName19_ENTRNM;
	private String szValue19_TSTRING;
	private String szName20_ENTRNM;
	private String szValue20_TSTRING;
	/**
	 * Output slot 1 mirrors input slot 1 but is wholly separate: setting szName1_ENTRNM leaves
	 * szOutName1_ENTRNM untouched, so a name to pick out must be put in the out-name field itself.
	 */
	private String szOutName1_ENTRNM;
	/**
	 * Out values start null, and null here cannot be told apart from a value that was never
	 * filled, since the class keeps no record of which out slots have been set.
	 */
	private String szOutValue1_TSTRING;
	private String szOutName2_ENTRNM;
	private String szOutValue2_TSTRING;
	private String szOutName3_ENTRNM;
	private String szOutValue3_TSTRING;
	private String szOutName4_ENTRNM;
	private String szOutValue4_TSTRING;
	private String szOutName5_ENTRNM;
	private String szOutValue5_TSTRING;
	private String szOutName6_ENTRNM;
	private String szOutValue6_TSTRING;
	private String szOutName7_ENTRNM;
	private String szOutValue7_TSTRING;
	private String szOutName8_ENTRNM;
	private String szOutValue8_TSTRING;
	private String szOutName9_ENTRNM;
	private String szOutValue9_TSTRING;
	private String szOutName10_ENTRNM;
	private String szOutValue10_TSTRING;
	private String szOutName11_ENTRNM;
	private String szOutValue11_TSTRING;
	private String szOutName12_ENTRNM;
	private String szOutValue12_TSTRING;
	private String szOutName13_ENTRNM;
	private String szOutValue13_TSTRING;
	private String szOutName14_ENTRNM;
	private String szOutValue14_TSTRING;
	private String szOutName15_ENTRNM;
	private String szOutValue15_TSTRING;
	private String szOutName16_ENTRNM;
	private String szOutValue16_TSTRING;
	private String szOutName17_ENTRNM;
	private String szOutValue17_TSTRING;
	private String szOutName18_ENTRNM;
	private String szOutValue18_TSTRING;
	private String szOutName19_ENTRNM;
	private String szOutValue19_TSTRING;
	private String szOutName20_ENTRNM;
	private String szOutValue20_TSTRING;

	/**
	 * Returns the stored reference itself; because Java Strings are immutable, handing it out
	 * cannot change the bean.
	 */
	public String getSzName_FUNCNM() {
		return szName_FUNCNM;
	}

	/**
	 * Overwrites any earlier value without trimming, length checks or null checks, so passing null
	 * clears the name.
	 */
	public void setSzName_FUNCNM(String pSzName_FUNCNM) {
		szName_FUNCNM = pSzName_FUNCNM;
	}

	public String getSzType_WOTYP() {
		return szType_WOTYP;
	}

	public void setSzType_WOTYP(String pSzType_WOTYP) {
		szType_WOTYP = pSzType_WOTYP;
	}

	/**
	 * Accessor names capitalise the leading c of the field, so tools that read properties through
	 * getters and setters work from this method name, not from the field's own spelling.
	 */
	public String getCWaitForResponse_ER066() {
		return cWaitForResponse_ER066;
	}

	/**
	 * Accepts any string for the flag, including null or an empty string, and stores it as is.
	 */
	public void setCWaitForResponse_ER066(String pCWaitForResponse_ER066) {
		cWaitForResponse_ER066 = pCWaitForResponse_ER066;
	}

	public String getSzInputString_REPTEXT() {
		return szInputString_REPTEXT;
	}

	/**
	 * Setting the raw input does not clear the numbered input slots, and setting a slot does not
	 * clear this, so both can be filled on the same instance.
	 */
	public void setSzInputString_REPTEXT(String pSzInputString_REPTEXT) {
		szInputString_REPTEXT = pSzInputString_REPTEXT;
	}

	public String getSzOutputString_REPTEXT() {
		return szOutputString_REPTEXT;
	}

	/**
	 * Nothing separates caller-written from call-written properties; this setter is as public as
	 * the input setters, so an output can be replaced after the call.
	 */
	public void setSzOutputString_REPTEXT(String pSzOutputString_REPTEXT) {
		szOutputString_REPTEXT = pSzOutputString_REPTEXT;
	}

	/**
	 * Returns the flag as stored, null when no one has set it, with no translation to a boolean.
	 */
	public String getCError_EV01() {
		return cError_EV01;
	}

	public void setCError_EV01(String pCError_EV01) {
		cError_EV01 = pCError_EV01;
	}

	/**
	 * Slot getters return whatever the matching setter last stored, or null if it was never
	 * called; they do not fall back to another slot or to the raw input.
	 */
	public String getSzName1_ENTRNM() {
		return szName1_ENTRNM;
	}

	/**
	 * Each name and value setter acts on its own field, so reusing one instance for a second call
	 * can leave stale names and values in any slot the second call does not overwrite.
	 */
	public void setSzName1_ENTRNM(String pSzName1_ENTRNM) {
		szName1_ENTRNM = pSzName1_ENTRNM;
	}

	public String getSzValue1_TSTRING() {
		return szValue1_TSTRING;
	}

	/**
	 * Setting a value without a name, or a name without a value, is allowed; the class does not
	 * keep pairs consistent.
	 */
	public void setSzValue1_TSTRING(String pSzValue1_TSTRING) {
		szValue1_TSTRING = pSzValue1_TSTRING;
	}

	public String getSzName2_ENTRNM() {
		return szName2_ENTRNM;
	}

	public void setSzName2_ENTRNM(String pSzName2_ENTRNM) {
		szName2_ENTRNM = pSzName2_ENTRNM;
	}

	public String getSzValue2_TSTRING() {
		return szValue2_TSTRING;
	}

	public void setSzValue2_TSTRING(String pSzValue2_TSTRING) {
		szValue2_TSTRING = pSzValue2_TSTRING;
	}

	public String getSzName3_ENTRNM() {
		return szName3_ENTRNM;
	}

	public void setSzName3_ENTRNM(String pSzName3_ENTRNM) {
		szName3_ENTRNM = pSzName3_ENTRNM;
	}

	public String getSzValue3_TSTRING() {
		return szValue3_TSTRING;
	}

	public void setSzValue3_TSTRING(String pSzValue3_TSTRING) {
		szValue3_TSTRING = pSzValue3_TSTRING;
	}

	public String getSzName4_ENTRNM() {
		return szName4_ENTRNM;
	}

	public void setSzName4_ENTRNM(String pSzName4_ENTRNM) {
		szName4_ENTRNM = pSzName4_ENTRNM;
	}

	public String getSzValue4_TSTRING() {
		return szValue4_TSTRING;
	}

	public void setSzValue4_TSTRING(String pSzValue4_TSTRING) {
		szValue4_TSTRING = pSzValue4_TSTRING;
	}

	public String getSzName5_ENTRNM() {
		return szName5_ENTRNM;
	}

	public void setSzName5_ENTRNM(String pSzName5_ENTRNM) {
		szName5_ENTRNM = pSzName5_ENTRNM;
	}

	public String getSzValue5_TSTRING() {
		return szValue5_TSTRING;
	}

	public void setSzValue5_TSTRING(String pSzValue5_TSTRING) {
		szValue5_TSTRING = pSzValue5_TSTRING;
	}

	public String getSzName6_ENTRNM() {
		return szName6_ENTRNM;
	}

	public void setSzName6_ENTRNM(String pSzName6_ENTRNM) {
		szName6_ENTRNM = pSzName6_ENTRNM;
	}

	public String getSzValue6_TSTRING() {
		return szValue6_TSTRING;
	}

	public void setSzValue6_TSTRING(String pSzValue6_TSTRING) {
		szValue6_TSTRING = pSzValue6_TSTRING;
	}

	public String getSzName7_ENTRNM() {
		return szName7_ENTRNM;
	}

	public void setSzName7_ENTRNM(String pSzName7_ENTRNM) {
		szName7_ENTRNM = pSzName7_ENTRNM;
	}

	public String getSzValue7_TSTRING() {
		return szValue7_TSTRING;
	}

	public void setSzValue7_TSTRING(String pSzValue7_TSTRING) {
		szValue7_TSTRING = pSzValue7_TSTRING;
	}

	public String getSzName8_ENTRNM() {
		return szName8_ENTRNM;
	}

	public void setSzName8_ENTRNM(String pSzName8_ENTRNM) {
		szName8_ENTRNM = pSzName8_ENTRNM;
	}

	public String getSzValue8_TSTRING() {
		return szValue8_TSTRING;
	}

	public void setSzValue8_TSTRING(String pSzValue8_TSTRING) {
		szValue8_TSTRING = pSzValue8_TSTRING;
	}

	public String getSzName9_ENTRNM() {
		return szName9_ENTRNM;
	}

	public void setSzName9_ENTRNM(String pSzName9_ENTRNM) {
		szName9_ENTRNM = pSzName9_ENTRNM;
	}

	public String getSzValue9_TSTRING() {
		return szValue9_TSTRING;
	}

	public void setSzValue9_TSTRING(String pSzValue9_TSTRING) {
		szValue9_TSTRING = pSzValue9_TSTRING;
	}

	/**
	 * Slot 10 accessors work exactly like slot 1; slot numbers carry no meaning in this class
	 * beyond naming which field is read or written.
	 */
	public String getSzName10_ENTRNM() {
		return szName10_ENTRNM;
	}

	public void setSzName10_ENTRNM(String pSzName10_ENTRNM) {
		szName10_ENTRNM = pSzName10_ENTRNM;
	}

	public String getSzValue10_TSTRING() {
		return szValue10_TSTRING;
	}

	public void setSzValue10_TSTRING(String pSzValue10_TSTRING) {
		szValue10_TSTRING = pSzValue10_TSTRING;
	}

	public String getSzName11_ENTRNM() {
		return szName11_ENTRNM;
	}

	public void setSzName11_ENTRNM(String pSzName11_ENTRNM) {
		szName11_ENTRNM = pSzName11_ENTRNM;
	}

	public String getSzValue11_TSTRING() {
		return szValue11_TSTRING;
	}

	public void setSzValue11_TSTRING(String pSzValue11_TSTRING) {
		szValue11_TSTRING = pSzValue11_TSTRING;
	}

	public String getSzName12_ENTRNM() {
		return szName12_ENTRNM;
	}

	public void setSzName12_ENTRNM(String pSzName12_ENTRNM) {
		szName12_ENTRNM = pSzName12_ENTRNM;
	}

	public String getSzValue12_TSTRING() {
		return szValue12_TSTRING;
	}

	public void setSzValue12_TSTRING(String pSzValue12_TSTRING) {
		szValue12_TSTRING = pSzValue12_TSTRING;
	}

	public String getSzName13_ENTRNM() {
		return szName13_ENTRNM;
	}

	public void setSzName13_ENTRNM(String pSzName13_ENTRNM) {
		szName13_ENTRNM = pSzName13_ENTRNM;
	}

	public String getSzValue13_TSTRING() {
		return szValue13_TSTRING;
	}

	public void setSzValue13_TSTRING(String pSzValue13_TSTRING) {
		szValue13_TSTRING = pSzValue13_TSTRING;
	}

	public String getSzName14_ENTRNM() {
		return szName14_ENTRNM;
	}

	public void setSzName14_ENTRNM(String pSzName14_ENTRNM) {
		szName14_ENTRNM = pSzName14_ENTRNM;
	}

	public String getSzValue14_TSTRING() {
		return szValue14_TSTRING;
	}

	public void setSzValue14_TSTRING(String pSzValue14_TSTRING) {
		szValue14_TSTRING = pSzValue14_TSTRING;
	}

	public String getSzName15_ENTRNM() {
		return szName15_ENTRNM;
	}

	public void setSzName15_ENTRNM(String pSzName15_ENTRNM) {
		szName15_ENTRNM = pSzName15_ENTRNM;
	}

	public String getSzValue15_TSTRING() {
		return szValue15_TSTRING;
	}

	public void setSzValue15_TSTRING(String pSzValue15_TSTRING) {
		szValue15_TSTRING = pSzValue15_TSTRING;
	}

	public String getSzName16_ENTRNM() {
		return szName16_ENTRNM;
	}

	public void setSzName16_ENTRNM(String pSzName16_ENTRNM) {
		szName16_ENTRNM = pSzName16_ENTRNM;
	}

	public String getSzValue16_TSTRING() {
		return szValue16_TSTRING;
	}

	public void setSzValue16_TSTRING(String pSzValue16_TSTRING) {
		szValue16_TSTRING = pSzValue16_TSTRING;
	}

	public String getSzName17_ENTRNM() {
		return szName17_ENTRNM;
	}

	public void setSzName17_ENTRNM(String pSzName17_ENTRNM) {
		szName17_ENTRNM = pSzName17_ENTRNM;
	}

	public String getSzValue17_TSTRING() {
		return szValue17_TSTRING;
	}

	public void setSzValue17_TSTRING(String pSzValue17_TSTRING) {
		szValue17_TSTRING = pSzValue17_TSTRING;
	}

	public String getSzName18_ENTRNM() {
		return szName18_ENTRNM;
	}

	public void setSzName18_ENTRNM(String pSzName18_ENTRNM) {
		szName18_ENTRNM = pSzName18_ENTRNM;
	}

	public String getSzValue18_TSTRING() {
		return szValue18_TSTRING;
	}

	public void setSzValue18_TSTRING(String pSzValue18_TSTRING) {
		szValue18_TSTRING = pSzValue18_TSTRING;
	}

	public String getSzName19_ENTRNM() {
		return szName19_ENTRNM;
	}

	public void setSzName19_ENTRNM(String pSzName19_ENTRNM) {
		szName19_ENTRNM = pSzName19_ENTRNM;
	}

	public String getSzValue19_TSTRING() {
		return szValue19_TSTRING;
	}

	public void setSzValue19_TSTRING(String pSzValue19_TSTRING) {
		szValue19_TSTRING = pSzValue19_TSTRING;
	}

	public String getSzName20_ENTRNM() {
		return szName20_ENTRNM;
	}

	/**
	 * Last input name setter: there is no field past slot 20, so this bean holds at most twenty
	 * name/value pairs.
	 */
	public void setSzName20_ENTRNM(String pSzName20_ENTRNM) {
		szName20_ENTRNM = pSzName20_ENTRNM;
	}

	public String getSzValue20_TSTRING() {
		return szValue20_TSTRING;
	}

	public void setSzValue20_TSTRING(String pSzValue20_TSTRING) {
		szValue20_TSTRING = pSzValue20_TSTRING;
	}

	/**
	 * Out-name getters read a field separate from the input names, so a name set only as input is
	 * not seen here.
	 */
	public String getSzOutName1_ENTRNM() {
		return szOutName1_ENTRNM;
	}

	/**
	 * Stores a name for whatever later reads it; the class itself does not look up any value for
	 * that name.
	 */
	public void setSzOutName1_ENTRNM(String pSzOutName1_ENTRNM) {
		szOutName1_ENTRNM = pSzOutName1_ENTRNM;
	}

	/**
	 * Returns the out value exactly as last stored, with no default, so a slot nobody has set
	 * reads as null.
	 */
	public String getSzOutValue1_TSTRING() {
		return szOutValue1_TSTRING;
	}

	/**
	 * Any caller can set an out value; there is no guard tying it to a matching out name, so a
	 * value may sit in a slot whose name is null.
	 */
	public void setSzOutValue1_TSTRING(String pSzOutValue1_TSTRING) {
		szOutValue1_TSTRING = pSzOutValue1_TSTRING;
	}

	public String getSzOutName2_ENTRNM() {
		return szOutName2_ENTRNM;
	}

	public void setSzOutName2_ENTRNM(String pSzOutName2_ENTRNM) {
		szOutName2_ENTRNM = pSzOutName2_ENTRNM;
	}

	public String getSzOutValue2_TSTRING() {
		return szOutValue2_TSTRING;
	}

	public void setSzOutValue2_TSTRING(String pSzOutValue2_TSTRING) {
		szOutValue2_TSTRING = pSzOutValue2_TSTRING;
	}

	public String getSzOutName3_ENTRNM() {
		return szOutName3_ENTRNM;
	}

	public void setSzOutName3_ENTRNM(String pSzOutName3_ENTRNM) {
		szOutName3_ENTRNM = pSzOutName3_ENTRNM;
	}

	public String getSzOutValue3_TSTRING() {
		return szOutValue3_TSTRING;
	}

	public void setSzOutValue3_TSTRING(String pSzOutValue3_TSTRING) {
		szOutValue3_TSTRING = pSzOutValue3_TSTRING;
	}

	public String getSzOutName4_ENTRNM() {
		return szOutName4_ENTRNM;
	}

	public void setSzOutName4_ENTRNM(String pSzOutName4_ENTRNM) {
		szOutName4_ENTRNM = pSzOutName4_ENTRNM;
	}

	public String getSzOutValue4_TSTRING() {
		return szOutValue4_TSTRING;
	}

	public void setSzOutValue4_TSTRING(String pSzOutValue4_TSTRING) {
		szOutValue4_TSTRING = pSzOutValue4_TSTRING;
	}

	public String getSzOutName5_ENTRNM() {
		return szOutName5_ENTRNM;
	}

	public void setSzOutName5_ENTRNM(String pSzOutName5_ENTRNM) {
		szOutName5_ENTRNM = pSzOutName5_ENTRNM;
	}

	public String getSzOutValue5_TSTRING() {
		return szOutValue5_TSTRING;
	}

	public void setSzOutValue5_TSTRING(String pSzOutValue5_TSTRING) {
		szOutValue5_TSTRING = pSzOutValue5_TSTRING;
	}

	public String getSzOutName6_ENTRNM() {
		return szOutName6_ENTRNM;
	}

	public void setSzOutName6_ENTRNM(String pSzOutName6_ENTRNM) {
		szOutName6_ENTRNM = pSzOutName6_ENTRNM;
	}

	public String getSzOutValue6_TSTRING() {
		return szOutValue6_TSTRING;
	}

	public void setSzOutValue6_TSTRING(String pSzOutValue6_TSTRING) {
		szOutValue6_TSTRING = pSzOutValue6_TSTRING;
	}

	public String getSzOutName7_ENTRNM() {
		return szOutName7_ENTRNM;
	}

	public void setSzOutName7_ENTRNM(String pSzOutName7_ENTRNM) {
		szOutName7_ENTRNM = pSzOutName7_ENTRNM;
	}

	public String getSzOutValue7_TSTRING() {
		return szOutValue7_TSTRING;
	}

	public void setSzOutValue7_TSTRING(String pSzOutValue7_TSTRING) {
		szOutValue7_TSTRING = pSzOutValue7_TSTRING;
	}

	public String getSzOutName8_ENTRNM() {
		return szOutName8_ENTRNM;
	}

	public void setSzOutName8_ENTRNM(String pSzOutName8_ENTRNM) {
		szOutName8_ENTRNM = pSzOutName8_ENTRNM;
	}

	public String getSzOutValue8_TSTRING() {
		return szOutValue8_TSTRING;
	}

	public void setSzOutValue8_TSTRING(String pSzOutValue8_TSTRING) {
		szOutValue8_TSTRING = pSzOutValue8_TSTRING;
	}

	public String getSzOutName9_ENTRNM() {
		return szOutName9_ENTRNM;
	}

	public void setSzOutName9_ENTRNM(String pSzOutName9_ENTRNM) {
		szOutName9_ENTRNM = pSzOutName9_ENTRNM;
	}

	public String getSzOutValue9_TSTRING() {
		return szOutValue9_TSTRING;
	}

	public void setSzOutValue9_TSTRING(String pSzOutValue9_TSTRING) {
		szOutValue9_TSTRING = pSzOutValue9_TSTRING;
	}

	public String getSzOutName10_ENTRNM() {
		return szOutName10_ENTRNM;
	}

	public void setSzOutName10_ENTRNM(String pSzOutName10_ENTRNM) {
		szOutName10_ENTRNM = pSzOutName10_ENTRNM;
	}

	public String getSzOutValue10_TSTRING() {
		return szOutValue10_TSTRING;
	}

	public void setSzOutValue10_TSTRING(String pSzOutValue10_TSTRING) {
		szOutValue10_TSTRING = pSzOutValue10_TSTRING;
	}

	public String getSzOutName11_ENTRNM() {
		return szOutName11_ENTRNM;
	}

	public void setSzOutName11_ENTRNM(String pSzOutName11_ENTRNM) {
		szOutName11_ENTRNM = pSzOutName11_ENTRNM;
	}

	public String getSzOutValue11_TSTRING() {
		return szOutValue11_TSTRING;
	}

	public void setSzOutValue11_TSTRING(String pSzOutValue11_TSTRING) {
		szOutValue11_TSTRING = pSzOutValue11_TSTRING;
	}

	public String getSzOutName12_ENTRNM() {
		return szOutName12_ENTRNM;
	}

	public void setSzOutName12_ENTRNM(String pSzOutName12_ENTRNM) {
		szOutName12_ENTRNM = pSzOutName12_ENTRNM;
	}

	public String getSzOutValue12_TSTRING() {
		return szOutValue12_TSTRING;
	}

	public void setSzOutValue12_TSTRING(String pSzOutValue12_TSTRING) {
		szOutValue12_TSTRING = pSzOutValue12_TSTRING;
	}

	public String getSzOutName13_ENTRNM() {
		return szOutName13_ENTRNM;
	}

	public void setSzOutName13_ENTRNM(String pSzOutName13_ENTRNM) {
		szOutName13_ENTRNM = pSzOutName13_ENTRNM;
	}

	public String getSzOutValue13_TSTRING() {
		return szOutValue13_TSTRING;
	}

	public void setSzOutValue13_TSTRING(String pSzOutValue13_TSTRING) {
		szOutValue13_TSTRING = pSzOutValue13_TSTRING;
	}

	public String getSzOutName14_ENTRNM() {
		return szOutName14_ENTRNM;
	}

	public void setSzOutName14_ENTRNM(String pSzOutName14_ENTRNM) {
		szOutName14_ENTRNM = pSzOutName14_ENTRNM;
	}

	public String getSzOutValue14_TSTRING() {
		return szOutValue14_TSTRING;
	}

	public void setSzOutValue14_TSTRING(String pSzOutValue14_TSTRING) {
		szOutValue14_TSTRING = pSzOutValue14_TSTRING;
	}

	public String getSzOutName15_ENTRNM() {
		return szOutName15_ENTRNM;
	}

	public void setSzOutName15_ENTRNM(String pSzOutName15_ENTRNM) {
		szOutName15_ENTRNM = pSzOutName15_ENTRNM;
	}

	public String getSzOutValue15_TSTRING() {
		return szOutValue15_TSTRING;
	}

	public void setSzOutValue15_TSTRING(String pSzOutValue15_TSTRING) {
		szOutValue15_TSTRING = pSzOutValue15_TSTRING;
	}

	public String getSzOutName16_ENTRNM() {
		return szOutName16_ENTRNM;
	}

	public void setSzOutName16_ENTRNM(String pSzOutName16_ENTRNM) {
		szOutName16_ENTRNM = pSzOutName16_ENTRNM;
	}

	public String getSzOutValue16_TSTRING() {
		return szOutValue16_TSTRING;
	}

	public void setSzOutValue16_TSTRING(String pSzOutValue16_TSTRING) {
		szOutValue16_TSTRING = pSzOutValue16_TSTRING;
	}

	public String getSzOutName17_ENTRNM() {
		return szOutName17_ENTRNM;
	}

	public void setSzOutName17_ENTRNM(String pSzOutName17_ENTRNM) {
		szOutName17_ENTRNM = pSzOutName17_ENTRNM;
	}

	public String getSzOutValue17_TSTRING() {
		return szOutValue17_TSTRING;
	}

	public void setSzOutValue17_TSTRING(String pSzOutValue17_TSTRING) {
		szOutValue17_TSTRING = pSzOutValue17_TSTRING;
	}

	public String getSzOutName18_ENTRNM() {
		return szOutName18_ENTRNM;
	}

	public void setSzOutName18_ENTRNM(String pSzOutName18_ENTRNM) {
		szOutName18_ENTRNM = pSzOutName18_ENTRNM;
	}

	public String getSzOutValue18_TSTRING() {
		return szOutValue18_TSTRING;
	}

	public void setSzOutValue18_TSTRING(String pSzOutValue18_TSTRING) {
		szOutValue18_TSTRING = pSzOutValue18_TSTRING;
	}

	public String getSzOutName19_ENTRNM() {
		return szOutName19_ENTRNM;
	}

	public void setSzOutName19_ENTRNM(String pSzOutName19_ENTRNM) {
		szOutName19_ENTRNM = pSzOutName19_ENTRNM;
	}

	public String getSzOutValue19_TSTRING() {
		return szOutValue19_TSTRING;
	}

	public void setSzOutValue19_TSTRING(String pSzOutValue19_TSTRING) {
		szOutValue19_TSTRING = pSzOutValue19_TSTRING;
	}

	/**
	 * Last out-name slot; with no field past 20, at most twenty names can be picked out per
	 * instance.
	 */
	public String getSzOutName20_ENTRNM() {
		return szOutName20_ENTRNM;
	}

	public void setSzOutName20_ENTRNM(String pSzOutName20_ENTRNM) {
		szOutName20_ENTRNM = pSzOutName20_ENTRNM;
	}

	/**
	 * Reads the last out value; null until some code calls the matching setter.
	 */
	public String getSzOutValue20_TSTRING() {
		return szOutValue20_TSTRING;
	}

	/**
	 * Final setter of the class: like all the others it stores the argument unchanged, so a caller
	 * that passes an empty string gets an empty string back, not null.
	 */
	public void setSzOutValue20_TSTRING(String pSzOutValue20_TSTRING) {
		szOutValue20_TSTRING = pSzOutValue20_TSTRING;
	}
}
