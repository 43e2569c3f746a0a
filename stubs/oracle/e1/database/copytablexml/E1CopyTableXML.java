package oracle.e1.database.copytablexml;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stand-in for the maker's copy-table XML library (not available): copies table records to and
 * from XML. A document is an element named after the table holding one RECORD element per record,
 * and in it one COLUMN element per field, named by its field name (qualified by the record name,
 * as "TABLE.ALIAS"). Field types are java.sql.Types codes: numbers are written with their file
 * decimals, binary values in base64, anything else as text; an absent (null) value has no COLUMN.
 */
public class E1CopyTableXML
{
	private static final String RECORD = "RECORD";
	private static final String COLUMN = "COLUMN";
	private static final String NAME = "name";

	private final String[] mFieldNames;
	private final int[] mFieldTypes;
	private final int[] mFileDecimals;

	/**
	 * @param fieldNames the fields, qualified by the record name
	 * @param fieldTypes the java.sql.Types code of each field
	 * @param displayDecimals the decimals each field is shown with (the text keeps the file decimals)
	 * @param fileDecimals the decimals each field is stored with
	 */
	public E1CopyTableXML(String[] fieldNames, int[] fieldTypes, int[] displayDecimals, int[] fileDecimals)
	{
		if (fieldTypes.length != fieldNames.length || displayDecimals.length != fieldNames.length
			|| fileDecimals.length != fieldNames.length)
		{
			throw new IllegalArgumentException("One type and decimal count is needed for each of the "
				+ fieldNames.length + " fields");
		}
		mFieldNames = fieldNames;
		mFieldTypes = fieldTypes;
		mFileDecimals = fileDecimals;
	}

	/**
	 * Starts the document and its table element.
	 */
	public static void initStreamWriter(XMLStreamWriterWrapper writer, String tableName) throws XMLStreamException
	{
		XMLStreamWriter w = writer.getWriter();
		w.writeStartDocument("UTF-8", "1.0");
		w.writeStartElement(tableName.trim());
	}

	/**
	 * Writes the records; each field of fieldNames is taken from the record by its alias (the part
	 * after the record name).
	 */
	public void extractArrayToXML(XMLStreamWriterWrapper writer, JDBFieldMap[] records, String[] fieldNames)
		throws XMLStreamException
	{
		XMLStreamWriter w = writer.getWriter();
		for (int r = 0; r < records.length; r++)
		{
			w.writeStartElement(RECORD);
			for (int i = 0; i < fieldNames.length; i++)
			{
				int f = indexOf(fieldNames[i]);
				Object value = records[r].getValue(alias(fieldNames[i]));
				if (value == null)
				{
					continue;
				}
				w.writeStartElement(COLUMN);
				w.writeAttribute(NAME, fieldNames[i]);
				String text = toText(f, value);
				if (writer.isTextAsCData() && !isNumeric(mFieldTypes[f]) && !isBinary(mFieldTypes[f]))
				{
					w.writeCData(text);
				}
				else
				{
					w.writeCharacters(text);
				}
				w.writeEndElement();
			}
			w.writeEndElement();
		}
	}

	/**
	 * Reads at most count records (all when count is -1), after skipping the first start ones.
	 * Each record maps the alias of each field read to its value.
	 */
	public JDBFieldMap[] extractXMLToArray(XMLStreamReaderWrapper reader, int start, int count)
		throws XMLStreamException, JDBException
	{
		XMLStreamReader r = reader.getReader();
		List<JDBFieldMap> records = new ArrayList<JDBFieldMap>();
		int index = 0;
		JDBFieldAssignment record = null;
		String column = null;
		StringBuilder text = new StringBuilder();
		while (r.hasNext() && (count < 0 || records.size() < count))
		{
			int event = r.next();
			if (event == XMLStreamConstants.START_ELEMENT && RECORD.equals(r.getLocalName()))
			{
				record = new JDBFieldAssignment();
			}
			else if (event == XMLStreamConstants.START_ELEMENT && COLUMN.equals(r.getLocalName()))
			{
				column = r.getAttributeValue(null, NAME);
				text.setLength(0);
			}
			else if ((event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) && column != null)
			{
				text.append(r.getText());
			}
			else if (event == XMLStreamConstants.END_ELEMENT && COLUMN.equals(r.getLocalName()) && record != null)
			{
				record.addField(alias(column), toValue(indexOf(column), text.toString()));
				column = null;
			}
			else if (event == XMLStreamConstants.END_ELEMENT && RECORD.equals(r.getLocalName()) && record != null)
			{
				if (index++ >= start)
				{
					records.add(record);
				}
				record = null;
			}
		}
		return records.toArray(new JDBFieldMap[records.size()]);
	}

	/**
	 * Ends the table element and the document.
	 */
	public static void closeXMLFile(XMLStreamWriterWrapper writer) throws XMLStreamException, IOException
	{
		XMLStreamWriter w = writer.getWriter();
		w.writeEndElement();
		w.writeEndDocument();
		writer.close();
	}

	public static void closeXMLFile(XMLStreamReaderWrapper reader) throws XMLStreamException, IOException
	{
		reader.close();
	}

	private int indexOf(String fieldName)
	{
		for (int i = 0; i < mFieldNames.length; i++)
		{
			if (mFieldNames[i].equals(fieldName))
			{
				return i;
			}
		}
		throw new IllegalArgumentException("Unknown field " + fieldName);
	}

	private static String alias(String fieldName)
	{
		return fieldName.substring(fieldName.lastIndexOf('.') + 1);
	}

	private static boolean isNumeric(int type)
	{
		return type == Types.NUMERIC || type == Types.DECIMAL || type == Types.INTEGER || type == Types.BIGINT
			|| type == Types.SMALLINT || type == Types.DOUBLE;
	}

	private static boolean isBinary(int type)
	{
		return type == Types.BLOB || type == Types.BINARY || type == Types.VARBINARY || type == Types.LONGVARBINARY;
	}

	private String toText(int field, Object value)
	{
		int type = mFieldTypes[field];
		if (isBinary(type))
		{
			return Base64.getEncoder().encodeToString((byte[]) value);
		}
		if (isNumeric(type))
		{
			return new BigDecimal(value.toString().trim()).setScale(mFileDecimals[field], RoundingMode.HALF_UP)
				.toPlainString();
		}
		return value.toString();
	}

	private Object toValue(int field, String text)
	{
		int type = mFieldTypes[field];
		if (isBinary(type))
		{
			return Base64.getDecoder().decode(text.trim());
		}
		if (isNumeric(type))
		{
			return new BigDecimal(text.trim()).setScale(mFileDecimals[field], RoundingMode.HALF_UP);
		}
		return text;
	}
}
