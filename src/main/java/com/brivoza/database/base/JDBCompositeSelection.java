package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Selections joined by AND or OR, evaluated in the order they were added: (((s1 op s2) op s3) ...).
 * An empty composite selects every row.
 */
public class JDBCompositeSelection implements JDBSelection
{
	/**
	 * This list and mConjunctions always grow together, so the conjunction at i belongs to the
	 * selection at i.
	 */
	private final List<JDBSelection> mSelections = new ArrayList<JDBSelection>();
	private final List<JDBConjunctionOp> mConjunctions = new ArrayList<JDBConjunctionOp>();

	public JDBCompositeSelection()
	{
	}

	/**
	 * first AND second.
	 */
	public JDBCompositeSelection(JDBSelection first, JDBSelection second)
	{
		this(first, JDBConjunctionOp.AND, second);
	}

	public JDBCompositeSelection(JDBSelection first, JDBConjunctionOp conjunction, JDBSelection second)
	{
		addSelection(first);
		addSelection(conjunction, second);
	}

	/**
	 * Adds the selection with AND.
	 */
	public void addSelection(JDBSelection selection)
	{
		addSelection(JDBConjunctionOp.AND, selection);
	}

	/**
	 * Adds the selection with the conjunction; a null selection adds nothing.
	 */
	public void addSelection(JDBConjunctionOp conjunction, JDBSelection selection)
	{
		// Because a null selection adds no conjunction either, a null first argument to the
		// two-selection constructor makes the second selection index 0, and its conjunction is
		// then ignored.
		if (selection != null)
		{
			mSelections.add(selection);
			mConjunctions.add(conjunction);
		}
	}

	public int getSelectionCount()
	{
		return mSelections.size();
	}

	public JDBSelection getSelection(int index)
	{
		return mSelections.get(index);
	}

	/**
	 * The conjunction that joins the selection at index to those before it (unused for 0).
	 */
	public JDBConjunctionOp getConjunction(int index)
	{
		return mConjunctions.get(index);
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < mSelections.size(); i++)
		{
			if (i > 0)
			{
				// No conjunction comes before the first selection. The text shows no inner
				// parentheses, e.g. "(a AND b OR c)", even though evaluation groups from the left.
				sb.append(' ').append(mConjunctions.get(i)).append(' ');
			}
			sb.append(mSelections.get(i));
		}
		return sb.append(')').toString();
	}
}
