/*
 * Pins down how the VTDataType range checks read a range string of semicolon-separated entries.
 * Numeric entries are comparisons joined by OR, '!=' entries exclude values ahead of all others,
 * string entries form an exact list, and an empty or null range allows any value. The last test
 * adds attributes to the running pool service and checks lookups by attribute name, including the
 * length limit taken from the other field.
 */
package plm.vo.omd.attribpool.dataType;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import plm.vo.omd.attribpool.toOutside.TestServer;

public class VTDataTypeTest {

	@Test
	public void rangeOfNumbers() {
		// '!='优先于其他条目；条目之间为或；空范围不约束
		assertFalse(new VTInteger(5).checkRageValueByRage(">=0;!=5"));
		// 7 fails "<0" but matches "=7", and one matching entry is enough.
		assertTrue(new VTInteger(7).checkRageValueByRage("<0;=7"));
		assertFalse(new VTInteger(7).checkRageValueByRage("<0;>10"));
		assertTrue(new VTInteger(7).checkRageValueByRage(""));
		// 只有'!='条目时只排除这些值
		assertTrue(new VTInteger(3).checkRageValueByRage("!=5"));
		// With only '!=' entries, 3 is neither 5 nor 6, so it passes.
		assertTrue(new VTLong(3).checkRageValueByRage("!=5;!=6"));
		assertTrue(new VTDouble(3).checkRageValueByRage("!=5"));
		assertFalse(new VTDouble(5).checkRageValueByRage("!=5"));
		// Values above the int range are compared as longs: 5000000000 passes ">0" but is excluded
		// by "!=".
		assertFalse(new VTLong(5000000000L).checkRageValueByRage(">0;!=5000000000"));
		assertTrue(new VTLong(5000000000L).checkRageValueByRage("<0;>4000000000"));
		assertTrue(new VTLong(1).checkRageValueByRage(null));
		assertFalse(new VTDouble(1.5).checkRageValueByRage(">=0;!=1.5"));
		// 50 fails ">=100" but passes "<=60"; 70 fails both entries.
		assertTrue(new VTDouble(50).checkRageValueByRage(">=100;<=60"));
		assertFalse(new VTDouble(70).checkRageValueByRage(">=100;<=60"));
	}

	@Test
	public void rangeOfString() {
		assertTrue(new VTString("B").checkRageValueByRage("A;B"));
		// The match is case-sensitive, so "b" is not "B".
		assertFalse(new VTString("b").checkRageValueByRage("A;B"));
		assertTrue(new VTString("b").checkRageValueByRage(""));
	}

	@Test
	public void checksByAttributeName() throws Exception {
		// The server starts at most once per JVM, so attributes added here stay in place for later
		// tests in the same run.
		TestServer.start();
		TestServer.add("lenStr", VTDataType.VTSTRING, "", "abcde;xyz", "length = 5");
		TestServer.add("lenDbl", VTDataType.VTDOUBLE, "", ">0", "length = 3;accuracy = 1");
		assertTrue(new VTString("abcde").checkRageValueByAbName("lenStr"));
		// "abc" is shorter than the limit but is not one of the listed values "abcde" and "xyz".
		assertFalse(new VTString("abc").checkRageValueByAbName("lenStr"));
		assertFalse(new VTString("abcde").beyondMaxLength("lenStr"));
		// The limit of 5 comes from "length = 5" in the attribute's other field, so six characters
		// is too long.
		assertTrue(new VTString("abcdef").beyondMaxLength("lenStr"));
		assertFalse(new VTDouble(1.5).beyondMaxLength("lenDbl"));
		// With "length = 3;accuracy = 1" in the other field, 1.5 is within the limit and 12.5 is
		// not.
		assertTrue(new VTDouble(12.5).beyondMaxLength("lenDbl"));
		// 属性不存在时不满足取值范围，也不算超长
		assertFalse(new VTInteger(1).checkRageValueByAbName("noSuchAttr"));
		assertFalse(new VTString("abcdef").beyondMaxLength("noSuchAttr"));
	}
}
