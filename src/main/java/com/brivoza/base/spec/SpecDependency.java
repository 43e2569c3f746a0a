package com.brivoza.base.spec;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which runtime specs are made from a design object, so that they go when it is deleted:
 * an application's forms ("app_form") and its application info, a report's information and the
 * specs of each of its versions ("report-version").
 */
public class SpecDependency
{
	private static final SpecType[] REPORT_VERSION_TYPES = {
		SpecType.PRINT_INFO, SpecType.REPORT_LICENSING, SpecType.REPORT_JOBQUEUE, SpecType.REPORT_SEQUENCE,
		SpecType.REPORT_SELECTION};

	/**
	 * The specs to delete with the given ones, not including them; names ending in "%" stand for
	 * every spec whose name begins with the rest.
	 */
	public List getDeleteDependency(List<SpecReference> specs)
	{
		// An empty input gives an empty list; a spec listed twice adds its dependents twice.
		List<SpecReference> dependents = new ArrayList<SpecReference>();
		for (SpecReference spec : specs)
		{
			String name = spec.getName();
			// Only application names without '_' get dependents; "P1" gets every "P1_%"
			// application spec and the APP_INFO spec "P1".
			if (spec.getType() == SpecType.APPLICATION && name.indexOf('_') < 0)
			{
				dependents.add(new SpecReference(name + "_%", SpecType.APPLICATION));
				dependents.add(new SpecReference(name, SpecType.APP_INFO));
			}
			else if (spec.getType() == SpecType.REPORT)
			{
				dependents.add(new SpecReference(name, SpecType.REPORT_INFO));
				for (int i = 0; i < REPORT_VERSION_TYPES.length; i++)
				{
					// One wildcard is added per version type, so report "R1" adds "R1-%" for each
					// of the five types.
					dependents.add(new SpecReference(name + "-%", REPORT_VERSION_TYPES[i]));
				}
			}
		}
		return dependents;
	}
}
