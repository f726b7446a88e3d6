/*
 * Stand-in for the cnuphys magnetic-field library, which no registry serves here. It holds only
 * the members that this project's field classes override.
 */
package cnuphys.magfield;

import java.io.File;
import java.io.FileNotFoundException;

public interface IField {

	/**
	 * Obtain the field at a point.
	 * 
	 * @param x
	 *            the x coordinate in cm
	 * @param y
	 *            the y coordinate in cm
	 * @param z
	 *            the z coordinate in cm
	 * @param result
	 *            holds the field components in kG in indices 0 to 2
	 */
	public void field(float x, float y, float z, float[] result);

	/**
	 * Read a field map from a binary file.
	 * 
	 * @param binaryFile
	 *            the binary file
	 * @throws FileNotFoundException
	 *             if the file is not found
	 */
	public void readBinaryMagneticField(File binaryFile)
			throws FileNotFoundException;
}
