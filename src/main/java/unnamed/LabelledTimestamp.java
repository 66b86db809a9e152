/*
 * Immutable pair of a string label and a long timestamp, both fixed by the constructor.
 */
package unnamed;

public final class LabelledTimestamp
{
	public LabelledTimestamp( String label,
	                          long timestamp )
	{
		this.label = label;
		this.timestamp = timestamp;
	}
	
	public final String label;
	public final long timestamp;
}
