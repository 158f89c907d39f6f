package zaltatix.games.worke.test.jama;

import Jama.Matrix;

/**
 * Builds magic squares of a few orders as Jama matrices and prints each one together with what
 * Jama computes of it: the trace equals the magic sum n(n^2+1)/2, then rank and determinant.
 */
public class MagicSquare {

	protected static final String leadingName = "MagicSquare - ";

	public static void main(String[] args) {
		for (int n = 3; n <= 6; n++) {
			Matrix m = magic(n);
			System.out.println(leadingName + "Order " + n + ", magic sum "
					+ (n * (n * n + 1) / 2));
			m.print(4, 0);
			System.out.println(leadingName + "trace = " + m.trace()
					+ ", rank = " + m.rank() + ", det = " + Math.round(m.det()));
			System.out.println();
		}
	}

	/**
	 * Odd orders use the Siamese step, orders divisible by 4 the complement of a diagonal pattern,
	 * and the other even orders four odd squares swapped in place (Strachey).
	 */
	public static Matrix magic(int n) {
		double[][] a = new double[n][n];
		if (n % 2 == 1) {
			odd(a, n, 0, 0, 0);
		} else if (n % 4 == 0) {
			for (int i = 0; i < n; i++)
				for (int j = 0; j < n; j++) {
					int v = i * n + j + 1;
					boolean diagonal = (i % 4 == j % 4) || ((i % 4) + (j % 4) == 3);
					a[i][j] = diagonal ? n * n + 1 - v : v;
				}
		} else {
			int h = n / 2, s = h * h, k = (n - 2) / 4;
			odd(a, h, 0, 0, 0);
			odd(a, h, h, h, s);
			odd(a, h, 0, h, 2 * s);
			odd(a, h, h, 0, 3 * s);
			for (int i = 0; i < h; i++) {
				for (int j = 0; j < n; j++) {
					boolean left = (i == h / 2) ? (j >= 1 && j <= k) : (j < k);
					boolean right = j >= n - k + 1;
					if (left || right) {
						double t = a[i][j];
						a[i][j] = a[i + h][j];
						a[i + h][j] = t;
					}
				}
			}
		}
		return new Matrix(a);
	}

	/** Fills an odd square of order m at (row, col) with offset + 1 .. offset + m*m. */
	private static void odd(double[][] a, int m, int row, int col, int offset) {
		int i = 0, j = m / 2;
		for (int v = 1; v <= m * m; v++) {
			a[row + i][col + j] = offset + v;
			int ni = (i - 1 + m) % m, nj = (j + 1) % m;
			if (a[row + ni][col + nj] != 0) {
				ni = (i + 1) % m;
				nj = j;
			}
			i = ni;
			j = nj;
		}
	}
}
