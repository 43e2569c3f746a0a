package com.brivoza.jas.res;

import java.util.ListResourceBundle;

/**
 * The web client's messages: the key/message pairs of all Part..._OWResource blocks in one
 * bundle. A key found in more than one block takes the text of the later block.
 */
public class OWResource extends ListResourceBundle
{
	/**
	 * Built once when the class loads; Part2 comes after Part1, so Part2's message wins for a key
	 * in both.
	 */
	private static final Object[][] contents = join(Part1_OWResource.getList(), Part2_OWResource.getList());

	protected Object[][] getContents()
	{
		return contents;
	}

	private static Object[][] join(Object[][]... parts)
	{
		int count = 0;
		for (Object[][] part : parts)
		{
			count += part.length;
		}
		Object[][] all = new Object[count][];
		int next = 0;
		for (Object[][] part : parts)
		{
			// Copies row references only: each key/message pair stays shared with its block.
			System.arraycopy(part, 0, all, next, part.length);
			next += part.length;
		}
		return all;
	}
}
