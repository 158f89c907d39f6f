/*
 * Exercises the Jama matrix library: one method solves a 3x3 linear system and prints its
 * residual, and the other prints products of an identity, a scaled identity and small column
 * vectors.
 */
package zaltatix.games.worke.test.jama;

import Jama.Matrix;

public class TestAlgebra {

	public void example() {
		double[][] m = { { 1, 2, 3 }, { 4, 5, 6 },
				{ 7, 8, 10 } };
		Matrix A = new Matrix(m);
		Matrix b = Matrix.random(3, 1);
		// The last row 7, 8, 10 keeps A nonsingular (determinant −3), so solve can find x; with 7,
		// 8, 9, as in testVectors, the rows would be linearly dependent.
		Matrix x = A.solve(b);
		Matrix r = A.times(x).minus(b);
		r.normInf();
		r.print(10, 2);
	}

	public void testVectors() {
		int n = 3;
		Matrix I = Matrix.identity(n, n);
		Matrix I2 = I.times(3);
		double[][] m = { { 1, 2, 3 }, { 4, 5, 6 },
				{ 7, 8, 9 } };
		Matrix A = new Matrix(m);
		double[][] m1 = { { 1 }, { 1 },
				{ 2 } };
		double[][] m2 = { { 1 }, { 4 },
				{ 6 } };
		Matrix C = new Matrix(m1);
		Matrix B = new Matrix(m2);		
		Matrix Ct = C.transpose();
		
		Matrix C2 = I2.times(B);
		// Ct (1x3) times B (3x1) gives a 1x1 matrix of 1·1 + 1·4 + 2·6 = 17; M2 is the same
		// because I·B = B, and M3 is 3·17 = 51.
		Matrix M1 = Ct.times(B);
		Matrix M2 = Ct.times(I.times(B));
		Matrix M3 = Ct.times(I2.times(B));
		I2.print(1, 0);
		A.print(1, 0);
		Ct.print(1, 0);
		B.print(1, 0);
		C2.print(1, 0);
		M1.print(1, 0);
		M2.print(1, 0);
		M3.print(1, 0);
	}
}
