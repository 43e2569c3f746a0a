package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.Errors;
import com.brivoza.jas.ServletProxyInstance;
import com.brivoza.jas.UserManager;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.webobjects.WOCacheDataUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The web client session's requests to the JAS server: table I/O, paged fetches, business
 * function and spec calls. It is the session's NetConnection, signed on through its dispatcher;
 * the JAS server runs in this JVM, so table requests are done on the user session's database
 * access and specs are read from its spec map.
 */
public class NetManager extends NetConnection {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(NetManager.class);

	private UserSession mUserSession;

	/** Rows of open fetches not yet returned, by fetch id. */
	private final Map<Long, OpenFetch> mOpenFetches = new ConcurrentHashMap<Long, OpenFetch>();

	private final AtomicLong mLastFetchID = new AtomicLong();

	private volatile String mProcessingMenuIndexRole;

	public NetManager(JASServiceDispatcher proxy) {
		super(proxy);
	}

	public UserSession getUserSession() {
		return mUserSession;
	}

	/**
	 * Joins the manager to the user session it makes requests for.
	 */
	public void setUserSession(UserSession userSession) {
		mUserSession = userSession;
	}

	/**
	 * Marks the role whose menu index this session is building, null when none.
	 */
	public void setProcessingMenuIndexRole(String role) {
		mProcessingMenuIndexRole = role;
	}

	/**
	 * Signs the session off; once it has ended, its web object security cache is dropped and the
	 * JAS server's user manager no longer holds it.
	 */
	public LoginResponse logout() throws JASServiceException {
		long sessionID = getSessionID();
		try {
			return super.logout();
		} finally {
			if (getSessionID() == -1) {
				WOCacheDataUtilities.releaseInstance(sessionID);
				((UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager"))
						.removeUserSession(sessionID);
			}
		}
	}

	/**
	 * Does a table request.
	 *
	 * @param table the table or business view
	 * @param operation one of the TABLE_ request codes of NetConstants
	 * @param fetchID the open fetch whose next page is asked for
	 * @param maxRows the page size, or for a select the most rows returned
	 * @param template the columns, conditions and values of the request
	 * @param mode SYNC; table requests are always answered before the call returns
	 * @param callback not used for table requests
	 * @return a DBResponse with the rows selected, or with the errors of a failed request
	 */
	public Object callTableIO(String table, int operation, long fetchID, int maxRows, STemplate template, int mode,
			Object callback) throws JASServiceException {
		if (mUserSession == null) {
			throw new JASServiceException(Errors.get(6));
		}
		JDBDatabaseAccess access = mUserSession.getDatabaseAccess();
		JDBTable jdbTable = new JDBTable(table);
		try {
			switch (operation) {
			case TABLE_CLOSE:
				mOpenFetches.remove(template.mFetchID);
				template.mFetchID = 0;
				return new DBResponse(null, null);
			case TABLE_OPEN:
				return firstPage(select(access, jdbTable, template), maxRows, template);
			case TABLE_NEXT_PAGE:
				return nextPage(fetchID, maxRows);
			case TABLE_INSERT:
				access.insert(jdbTable, template.getInsertValues());
				return new DBResponse(null, null);
			case TABLE_UPDATE:
				access.update(jdbTable, template.getWhere(), new JDBFieldMap(template.getUpdateFields(), template.getUpdateValues()));
				return new DBResponse(null, null);
			case TABLE_DELETE:
				access.delete(jdbTable, template.getWhere());
				return new DBResponse(null, null);
			case TABLE_FETCH_SINGLE:
				return new DBResponse(page(select(access, jdbTable, template), 1, 0), null);
			case TABLE_SELECT:
				return new DBResponse(page(select(access, jdbTable, template), maxRows, 0), null);
			default:
				return error(302, null);
			}
		} catch (JDBException e) {
			sE1Logger.app(7, "NetManager.callTableIO(): operation " + operation + " on " + table + " failed", null, null, e);
			return error(301, e.getMessage());
		}
	}

	/**
	 * Selects the rows of the template from its table or business view, returning the first page.
	 */
	public Object fetch(STemplate template, int pageSize, int mode, Object callback) throws JASServiceException {
		return callTableIO(template.getTable(), TABLE_OPEN, -1, pageSize, template, mode, callback);
	}

	/**
	 * The next page of an open fetch.
	 */
	public Object nextpage(long fetchID, int pageSize, int mode, Object callback, boolean closeAfter) {
		return nextPage(fetchID, pageSize);
	}

	/**
	 * Business functions run on the enterprise server, which this JAS server does not call: the
	 * call is answered with error 303.
	 */
	public Object callBusinessFunction(String name, String dataStructure, Hashtable<Long, Object> params, int count,
			int mode, Object callback, boolean transaction) {
		sE1Logger.app(7, "NetManager.callBusinessFunction(): " + name + " not called: " + Errors.get(303), null, null, null);
		return new OWResponse(null, new ErrorItem[] {new ErrorItem("303", Errors.get(303))});
	}

	/**
	 * Whether the user session's spec map holds the spec.
	 */
	public boolean doesSpecExist(SpecReference spec, String user, String packageName) throws JASServiceException {
		try {
			SpecMap specs = getSpecMap();
			return specs.doesSpecExist(spec);
		} catch (SpecException e) {
			throw new JASServiceException(e.getMessage());
		}
	}

	/**
	 * The spec from the user session's spec map, in its holder.
	 */
	public PObject getSpec(SpecReference spec, String user, String packageName) throws JASServiceException {
		try {
			Object object = getSpecMap().getSpec(spec);
			return object == null || object instanceof PObject ? (PObject) object : new PObject(spec.getName(), object);
		} catch (SpecException e) {
			throw new JASServiceException(e.getMessage());
		}
	}

	private SpecMap getSpecMap() throws JASServiceException {
		if (mUserSession == null) {
			throw new JASServiceException(Errors.get(6));
		}
		if (mUserSession.getSpecMap() == null) {
			throw new JASServiceException("The user session of " + getUsername() + " has no specs");
		}
		return mUserSession.getSpecMap();
	}

	/**
	 * The rows of a select, or the count of an aggregate select as one row.
	 */
	private static JASResultSet select(JDBDatabaseAccess access, JDBTable table, STemplate template) throws JDBException {
		if (template.isAggregate()) {
			List<Object[]> count = new ArrayList<Object[]>();
			count.add(new Object[] {Integer.valueOf((int) access.count(table, template.getWhere()))});
			return new JASResultSet(new String[] {"COUNT"}, count, 0);
		}
		String[] columns = template.getSelectColumns();
		JDBCompositeSort sort = null;
		for (JDBSortField field : template.getOrderBy()) {
			if (sort == null) {
				sort = new JDBCompositeSort();
			}
			sort.addSort(field);
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		List<String> groups = new ArrayList<String>();
		JDBResultSet resultSet = access.select(table, columns, template.getWhere(), sort);
		try {
			for (JDBFieldMap row : resultSet.fetchNext(-1)) {
				if (columns.length == 0) {
					columns = aliases(row.getFields());
				}
				if (template.getGroupBy() != null) {
					String group = row.getString(template.getGroupBy().getField().getAlias());
					if (groups.contains(group)) {
						continue;
					}
					groups.add(group);
				}
				Object[] values = new Object[row.size()];
				for (int i = 0; i < values.length; i++) {
					values[i] = toJASValue(row.getValue(i));
				}
				rows.add(values);
			}
		} finally {
			resultSet.close();
		}
		return new JASResultSet(columns, rows, 0);
	}

	private static String[] aliases(JDBField[] fields) {
		String[] aliases = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			aliases[i] = fields[i].getAlias();
		}
		return aliases;
	}

	/**
	 * Numbers become math numerics and dates SqlDates, as the JAS server hands them to the web
	 * client.
	 */
	private static Object toJASValue(Object value) {
		if (value instanceof java.sql.Date && !(value instanceof SqlDate)) {
			java.time.LocalDate date = ((java.sql.Date) value).toLocalDate();
			return new SqlDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
		}
		if (value instanceof Number) {
			tagMathNumeric number = new tagMathNumeric();
			number.setBigDecimalValue(new BigDecimal(value.toString()));
			return number;
		}
		return value;
	}

	/**
	 * The first page of the rows; the rest stay open under a new fetch id of the template.
	 */
	private DBResponse firstPage(JASResultSet all, int pageSize, STemplate template) {
		long fetchID = 0;
		if (all.getRows() > pageSize) {
			fetchID = mLastFetchID.incrementAndGet();
			mOpenFetches.put(fetchID, new OpenFetch(all, pageSize));
			mOpenFetches.remove(template.mFetchID);
			template.mFetchID = fetchID;
		}
		return new DBResponse(page(all, pageSize, fetchID), null);
	}

	private DBResponse nextPage(long fetchID, int pageSize) {
		OpenFetch open = mOpenFetches.get(fetchID);
		if (open == null) {
			return error(300, "fetch " + fetchID);
		}
		JASResultSet all = open.mRows;
		int from = open.mNext;
		int to = Math.min(all.getRows(), from + pageSize);
		open.mNext = to;
		if (to >= all.getRows()) {
			mOpenFetches.remove(fetchID);
			fetchID = 0;
		}
		return new DBResponse(rows(all, from, to, fetchID), null);
	}

	private static JASResultSet page(JASResultSet all, int pageSize, long nextPageID) {
		return rows(all, 0, Math.min(all.getRows(), pageSize), nextPageID);
	}

	private static JASResultSet rows(JASResultSet all, int from, int to, long nextPageID) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (int i = from; i < to; i++) {
			rows.add(all.getRow(i));
		}
		return new JASResultSet(all.getColumns(), rows, nextPageID);
	}

	private static DBResponse error(int code, String detail) {
		String text = detail == null ? Errors.get(code) : Errors.get(code) + ": " + detail;
		return new DBResponse(null, new ErrorItem[] {new ErrorItem(text)});
	}

	/** The rows of a fetch and the first of them not yet returned. */
	private static class OpenFetch {
		final JASResultSet mRows;
		int mNext;

		OpenFetch(JASResultSet rows, int next) {
			mRows = rows;
			mNext = next;
		}
	}
}
