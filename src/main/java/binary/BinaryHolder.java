/*
 * Mutable holder for a byte array, null until assigned.
 */
package binary;

public final class BinaryHolder
{
	public byte[] bytes;
}
