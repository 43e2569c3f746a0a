package com.brivoza.jas.homepage;

import com.brivoza.base.util.Statics;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.webobjects.WOCacheData;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Helpers for the user's E1 pages (home pages): the page info of a published page web object,
 * and the cache keys of web objects.
 */
public class HomePageUtilities {

	private static final HomePageUtilities sInstance = new HomePageUtilities();

	public static HomePageUtilities getInstance() {
		return sInstance;
	}

	/**
	 * The key of a web object in the security cache: the trimmed parts joined by "|".
	 */
	public static String buildCacheKey(String nameID, String category, String productCode, String userRole) {
		String[] parts = {nameID, category, productCode, userRole};
		StringBuffer key = new StringBuffer(64);
		for (int i = 0; i < parts.length; i++) {
			// A null part becomes empty but keeps its separator, e.g. ("P1", null, " 55 ", "R")
			// gives "P1||55|R".
			key.append(i > 0 ? "|" : "").append(parts[i] == null ? "" : parts[i].trim());
		}
		return key.toString();
	}

	/**
	 * The page info of an E1 page: the name id of its web object. The web object's record is the
	 * cache data, which the security cache has read already, so no table is read here.
	 */
	public String getHomePageRec(NetManager netManager, WOCacheData woData) {
		return woData.getWOShortNameID();
	}

	/**
	 * A page info names a page when it is not blank and holds no "|", which separates it from
	 * the role in the user's page list.
	 */
	public boolean isHomePageValid(String pageInfo) {
		return !Statics.isNullOrBlank(pageInfo) && pageInfo.indexOf('|') < 0;
	}

	/**
	 * The roles of the pages, by page info, from "pageInfo|role" entries.
	 */
	public Hashtable<String, String> getHomePageTable(ArrayList pages) {
		Hashtable<String, String> table = new Hashtable<String, String>();
		for (Object page : pages) {
			String entry = (String) page;
			// Split at the last "|", so "P1|X|R" maps page "P1|X" to role "R". An entry without
			// "|" makes bar -1, and substring then throws. A repeated page info keeps the later
			// role.
			int bar = entry.lastIndexOf('|');
			table.put(entry.substring(0, bar), entry.substring(bar + 1));
		}
		return table;
	}
}
