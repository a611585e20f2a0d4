/*
 * Holds the description of one result-set column: a name, an integer type code, multi, nullable,
 * prefix and flag values, and a WBSpecif type specification. WBRow reads these when it builds
 * cells. Each item also links to a next item, so items can form a singly linked list. Every getter
 * and setter reads or writes one field, with Monitor entry and leave lines in the MG_METADATA
 * group around it, so a trace shows each value as it is read or stored. The specification object
 * is made once, here, and later only updated in place.
 */
package cz.Zenderia.SQL8.JDBC;

/**
 * This contains additional metadata information for ResultSetMetaData
 */
public class WBResultSetMetaDataItem
{


	// WBResultSetMetaDataItem
	// internal initializing constructor
	public WBResultSetMetaDataItem()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::WBResultSetMetaDataItem() enter" );
		// This WBSpecif is the only one the item ever holds, because setSpecif writes into it
		// instead of replacing it. That keeps m_specif non-null for getSpecif and debugPrint,
		// which both call its toString.
		m_specif		= new WBSpecif();
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::WBResultSetMetaDataItem() leave" );
	}




	// getName
	public String getName()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getName() enter" );
		// If no name was set, the trace shows "null" and the method returns null, the declared
		// default.
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getName('" + m_name + "') leave" );
		return m_name;
	}




	// getType
	public int getType()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getType() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getType(" + Integer.toString(m_type) + ") leave" );
		return m_type;
	}




	// getMulti
	public int getMulti()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getMulti() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getMulti(" + Integer.toString(m_multi) + ") leave" );
		return m_multi;
	}




	// getNullable
	public int getNullable()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getNullable() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getNullable(" + Integer.toString(m_nullable) + ") leave" );
		return m_nullable;
	}




	// getSpecif
	public WBSpecif getSpecif()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getSpecif() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getSpecif(" + m_specif.toString() + ") leave" );
		// Returns the item's own instance, not a copy, so any change a caller makes to it is seen
		// by this item and by later getSpecif calls.
		return m_specif;
	}




	// getNeedsPrefix
	public boolean getNeedsPrefix()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getNeedsPrefix() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getNeedsPrefix(" + ((m_needsPrefix) ? "true" : "false") + ") leave" );
		return m_needsPrefix;
	}




	// getPrefixNum
	public int getPrefixNum()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getPrefixNum() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getPrefixNum(" + Integer.toString(m_prefixNum) + ") leave" );
		return m_prefixNum;
	}




	// getFlags
	public int getFlags()
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::getFlags() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::getFlags(" + Integer.toString(m_flags) + ") leave" );
		return m_flags;
	}




	// getNext
	public WBResultSetMetaDataItem getNext()
	{
		// The leave trace below prints "..." instead of the next item, so no other item's state
		// appears in the log.
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC,
			"WBResultSetMetaDataItem::getNext() enter" );
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC,
			"WBResultSetMetaDataItem::getNext(...) leave" );
		// Null, the default, marks the last item of a chain.
		return m_next;
	}




	// setName
	public void setName( String _name )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setName(_name=" + _name + ") enter" );
		m_name		= _name;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setName() leave" );
	}




	// setType
	public void setType( int _type )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setType(_type=" + Integer.toString(_type) + ") enter" );
		m_type		= _type;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setType() leave" );
	}




	// setMulti
	public void setMulti( int _multi )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setMulti(_multi=" + Integer.toString(_multi) + ") enter" );
		m_multi		= _multi;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setMulti() leave" );
	}




	// setNullable
	public void setNullable( int _nullable )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setNullable(_nullable=" + Integer.toString(_nullable) + ") enter" );
		m_nullable		= _nullable;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setNullable() leave" );
	}




	// setSpecif
	public void setSpecif( long _specif )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setSpecif(_specif=" + Long.toString(_specif) + ") enter" );
		// Passes the value to the existing WBSpecif instead of building a new one, so a reference
		// that getSpecif returned earlier also sees the new value.
		m_specif.setSpecif(_specif);
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setSpecif() leave" );
	}




	// setNeedsPrefix
	public void setNeedsPrefix( boolean _needsPrefix )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setNeedsPrefix(_needsPrefix=" + ((_needsPrefix) ? "true" : "false") + ") enter" );
		m_needsPrefix		= _needsPrefix;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setNeedsPrefix() leave" );
	}




	// setPrefixNum
	public void setPrefixNum( int _prefixNum )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setPrefixNum(_prefixNum=" + Integer.toString(_prefixNum) + ") enter" );
		m_prefixNum		= _prefixNum;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setPrefixNum() leave" );
	}




	// setFlags
	public void setFlags( int _flags )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setFlags(_flags=" + Integer.toString(_flags) + ") enter" );
		m_flags		= _flags;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setFlags() leave" );
	}




	// setNext
	public void setNext( WBResultSetMetaDataItem _next )
	{
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_ENTRY_FUNC, "WBResultSetMetaDataItem::setNext(_next=...) enter" );
		// Passing null cuts the chain at this item. The previous successor is neither changed nor
		// returned.
		m_next = _next;
		Monitor.println( Monitor.MG_METADATA |  Monitor.MT_LEAVE_FUNC, "WBResultSetMetaDataItem::setNext() leave" );
	}




	// debugPrint
	public void debugPrint( int _monitorEnv ) throws WBSQLException
	{
		// Prints only the name, the type code with its text from WBTypes.getTypeString, and the
		// specification, each on its own indented line. It uses the category bits the caller
		// passes in _monitorEnv instead of MG_METADATA. Nothing here is caught, so any
		// WBSQLException from these calls reaches the caller.
		Monitor.println(_monitorEnv,
			"\n" +
			"  name="		+ m_name	+ "\n" +
			"  type="		+ Integer.toString(m_type)+ " " + WBTypes.getTypeString(m_type)+ "\n" +
			"  specif="		+ m_specif.toString()         + "\n"
			);
	}	// debugPrint




	/**
	 * These initializers run before the constructor body, so a new item reports null, zero or
	 * false until its setters are called.
	 */
	private String			m_name		= null;
	private int				m_type		= 0;
	private int				m_multi		= 0;
	private int				m_nullable	= 0;
	private WBSpecif		m_specif;
	private boolean			m_needsPrefix	= false;
	private int				m_prefixNum		= 0;
	private int				m_flags		= 0;
	/**
	 * Written only through setNext.
	 */
	private WBResultSetMetaDataItem m_next		= null;


};
