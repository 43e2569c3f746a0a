package com.brivoza.database.services.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The specs of the system tables that the bootstrap spec map answers.
 */
class JDBBootstrapSpecMapTest
{
	@Test
	void answersTablesDictionaryItemsCompositesAndViews() throws Exception
	{
		JDBBootstrapSpecMap map = JDBBootstrapSpecMap.getInstance();
		assertSame(map, JDBBootstrapSpecMap.getInstance());

		TableInfo table = (TableInfo) map.getSpec(new SpecReference("F9861", SpecType.TABLE));
		assertEquals("F9861", table.getTableName());
		assertEquals(Arrays.asList("OBNM", "PATHCD", "STCE", "USER", "UPMJ", "UPMT"), table.getColumns());

		DDInfo item = (DDInfo) map.getSpec(new SpecReference("PATHCD", SpecType.DICT));
		assertEquals("PATHCD", item.getAlias());

		// The composite pairs the table with its columns' dictionary items, in column order.
		JDBCompositeTableDDInfo composite = (JDBCompositeTableDDInfo) map.getSpec(
			new SpecReference("F98CCONF", SpecType.COMPOSITE_TABLE));
		assertEquals("F98CCONF(INSTNAME, JDEHOME, TGTHOST, TGTTYPE, CONFFILE, CONFSEC, CONFNAME, CONFVAL, CONFVALB, "
			+ "USERID, UPDTT, VERREL, CONFEX1, CONFEX2, CONFEX3, CONFEX4, CONFEX5, CONFEX6, CONFEX7, CONFEX8)",
			composite.toString());
		assertEquals("F0004()", map.getSpec(new SpecReference("F0004", SpecType.COMPOSITE_TABLE)).toString());

		BusViewInfo view = (BusViewInfo) map.getSpec(new SpecReference("VSPEC", SpecType.VIEW));
		assertEquals("VSPEC", view.getIDBob());

		assertTrue(map.doesSpecExist(new SpecReference("F00950W", SpecType.TABLE)));
		assertTrue(map.doesSpecExist(new SpecReference("WOSETY", SpecType.DICT)));
	}

	@Test
	void aMissingSpecEndsInItsErrorButDoesNotExist() throws Exception
	{
		JDBBootstrapSpecMap map = JDBBootstrapSpecMap.getInstance();
		SpecReference missing = new SpecReference("F9999X", SpecType.TABLE);
		assertFalse(map.doesSpecExist(missing));
		SpecException e = assertThrows(SpecException.class, () -> map.getSpec(missing));
		assertEquals(JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, e.getErrorCode());
		// A table's name is not a view's.
		assertFalse(map.doesSpecExist(new SpecReference("F9861", SpecType.VIEW)));
	}
}
