package cz.Zenderia.SQL8.JDBC;

/**
 * This class is used to translate the 4 byte <code>specif</code> field
 * to various data types members.
 */
public class WBSpecif {

	/** 4B specif field. */
	private byte specif[];

	/**
	 * WBSpecif class constructor.
	 * <br/>
	 * Allocates 4 bytes for specif field.
	 */
	public WBSpecif() {
		// The four bytes are read either as numeric (scale, precision) or as string (length,
		// charset, flags). Both layouts use bytes 0 and 1, so only one reading holds at a time.
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::WBSpecif() enter");
		specif = new byte[4];

		specif[0] = 0;
		specif[1] = specif[0];
		specif[2] = specif[1];
		specif[3] = specif[2];

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::WBSpecif() leave");
	}

	/**
	 * Returns String containing WBSpecif private members.
	 */
	public String toString() {
		// Both readings are shown because the object does not record which layout it holds.
		return new String("specif=" + Long.toString(getSpecif()) + " AS NUM: "
				+ "scale=" + Integer.toString(getNumScale()) + " "
				+ "precision=" + Integer.toString(getNumPrecision()) + " "
				+ "AS STR: " + "length=" + Integer.toString(getStrLength())
				+ " " + "charset=" + Byte.toString(getStrCharset()) + " "
				+ "ignore_case=" + (getStrIgnoreCase() ? "true" : "false") + " "
				+ "wide_char=" + (getStrWideChar() ? "true" : "false"));
	}

	/**
	 * Returns long representation of specif field.
	 * <br/>
	 * The bytes are taken as unsigned values, the first byte is the lowest.
	 * 
	 * @return <code>long</code> value of specif.
	 */
	public long getSpecif() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getSpecif() enter");

		long ret;

		// Little-endian and unsigned: bytes {0x34, 0x12, 0, 0} give 4660. A long holds the full
		// range, 0 to 4294967295, without turning negative.
		ret = (specif[0] & 0xffL) + 256L* ((specif[1] & 0xffL) + 256L* ((specif[2] & 0xffL) + 256L* (specif[3] & 0xffL)));

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getSpecif(" + Long.toString(ret) + ") leave");

		return ret;
	}

	/*
	 * AS NUM getter methods
	 */

	/**
	 * Returns scale of numeric data type.
	 * 
	 * @return scale representation of specif
	 */
	public int getNumScale() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getNumScale() enter");

		int ret;

		// Byte 0 is read as an 8-bit two's-complement value. Example: 0xFE gives 126 - 128 = -2,
		// which matches what setNumSpecif stores for -2.
		if ((specif[0] & 128) != 0)
			ret = ((int) specif[0] & 127) - 128;
		else
			ret = ((int) specif[0]);

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getNumScale(" + Integer.toString(ret) + ") leave");

		return ret;
	}

	/**
	 * Returns precision of numeric data type.
	 * 
	 * @return precision representation of specif
	 */
	public int getNumPrecision() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getNumPrecision() enter");

		int ret;

		// The precision byte is read unsigned, as setNumSpecif stores it: 0 to 255.
		ret = specif[1] & 255;

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getNumPrecision(" + Integer.toString(ret)
						+ ") leave");

		return ret;
	}

	/*
	 * AS STR getter methods
	 */
	/**
	 * Returns a length of string data type.
	 * 
	 * @return length representation of specif
	 */
	public int getStrLength() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getStrLength() enter");

		int ret = 0;

		// Bytes 0 and 1 form an unsigned little-endian length from 0 to 65535. Example: 0x2C, 0x01
		// gives 300.
		ret = (specif[0] & 255) + (256 * (specif[1] & 255));

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getStrLength(" + Integer.toString(ret) + ") leave");

		return ret;
	}

	/**
	 * Returns a charset of string data type.
	 * 
	 * @return charset representation of specif
	 */
	public byte getStrCharset() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getStrCharset() enter");

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getStrCharset(" + Byte.toString(specif[2])
						+ ") leave");

		return specif[2];
	}

	/**
	 * Returns a content of IgnoreCase bit in string data type.
	 * 
	 * @return IgnoreCase bit content of specif
	 */
	public boolean getStrIgnoreCase() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getStrIgnoreCase() enter");

		boolean ret;
		int buf;

		// Bit 0 of byte 3 holds IgnoreCase; bit 1 holds WideChar.
		buf = specif[3] & 1;
		ret = buf != 0;

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getStrIgnoreCase(" + (ret ? "true" : "false")
						+ ") leave");

		return ret;
	}

	/**
	 * Returns a content of WideChar bit in string data type.
	 * 
	 * @return WideChar bit content of specif
	 */
	public boolean getStrWideChar() {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::getStrWideChar() enter");

		boolean ret;
		int buf;

		buf = specif[3] & 2;
		ret = buf != 0;

		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::getStrWideChar(" + (ret ? "true" : "false")
						+ ") leave");

		return ret;
	}

	/*
	 * Specif setter methods
	 */
	
	/**
	 * Sets specif as show if it is numeric data type
	 * 
	 * @param scale desired scale
	 * @param precision desired precision
	 */
	public void setNumSpecif(int scale, int precision) {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::setNumSpecif(" +
				"scale=" + Integer.toString(scale) + "," +
				"precision=" + Integer.toString(precision) + ") enter");
	
		// First byte contain scale value
		// Set anything to the first byte and then AND with 7F
		// If scale is negative set first bit to 1 (Mask 80).
		specif[0] = (byte) (scale&127);
		// Together with the 127 mask this stores the low eight bits of the scale. Example: -2
		// becomes 0x7E | 0x80 = 0xFE. Scales from -128 to 127 round-trip through getNumScale().
		if (scale < 0) {
			specif[0] |= 128;
		}
	
		// 2nd byte contains precision
		specif[1] = (byte) (precision & 255);
		
		// NOTE: 3rd and 4th bytes should be empty
		//       in case of numeric data types.
		specif[3] = specif[2] = 0;
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::setNumSpecif() leave");
	}
	
	/**
	 * Sets specif as show if it is string data type
	 * 
	 * @param length desired length
	 * @param charset desired charset
	 * @param ignoreCase desired IgnoreCase bit
	 * @param wideChar desired WideChar bit
	 */
	public void setStrSpecif(int length, byte charset, boolean ignoreCase,
							boolean wideChar) {
		
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
			"WBSpecif::setStrSpecif(" + 
			"length=" + Integer.toString(length) + "," +
			"charset=" + Byte.toString(charset) +
			",ignore_case=" + (ignoreCase ? "true" : "false") +
			",wide_char=" + (wideChar ? "true" : "false") +  ") enter");
		
		specif[0] = (byte) (length & 255);
		// Only the low 16 bits of the length are kept. 70000 is stored as 4464.
		specif[1] = (byte) ((length >> 8) & 255);
		specif[2] = charset;
		specif[3] = (byte) ((ignoreCase ? 1 : 0) | (wideChar ? 2 : 0));
				
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
		"WBSpecif::setStrSpecif() leave");
	}

	/**
	 * Set <code>specif</code> value
	 * 
	 * @param _specif - new value of the <code>specif</code> variable.
	 * 
	 */
	public void setSpecif(long _specif) {
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC,
				"WBSpecif::setSpecif(_specif="+Long.toString(_specif)+") enter");
				
		// Only the low 32 bits are kept, lowest byte first: 0x01020304 becomes {4, 3, 2, 1}. This
		// is the inverse of getSpecif().
		specif[0] = (byte) ((_specif) & 255);
		specif[1] = (byte) ((_specif >> 8) & 255);
		specif[2] = (byte) ((_specif >> 16) & 255);
		specif[3] = (byte) ((_specif >> 24) & 255);
		
		Monitor.println(
			Monitor.MG_TESTAPP | Monitor.MT_VALUE,
			"WBSpecif::setSpecif(_specif="+Long.toHexString(_specif)+")"+
			" specif[0]="+Integer.toHexString(specif[0])+
			" specif[1]="+Integer.toHexString(specif[1])+
			" specif[2]="+Integer.toHexString(specif[2])+
			" specif[3]="+Integer.toHexString(specif[3])
		);
		
		Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC,
				"WBSpecif::setSpecif() leave");
	}
}
