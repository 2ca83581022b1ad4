/*
 * Serializable holder for a title, a URI and start and end times.
 */
package app.imagefilter;

import java.io.Serializable;

public class
FileRecord implements Serializable
{
    public long startTime,endTime;
    public String title;
    public String uri;

}
