/*
 * A GregorianCalendar whose getLongTime and setLongTime read and set its instant as epoch
 * milliseconds through getTimeInMillis and setTimeInMillis.
 */
package cz.Zenderia.SQL8.JDBC;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class OpenGregorianCalendar extends GregorianCalendar{
	public OpenGregorianCalendar(){
		super();
	}

	public OpenGregorianCalendar(TimeZone zone){
		super(zone);
	}

	public long getLongTime(){
		return getTimeInMillis();
	}

	public void setLongTime(long time){
		setTimeInMillis(time);
	}
}
