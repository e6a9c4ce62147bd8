/*
 * Groups a plain holder for a product's subject, body and price strings.
 */
package com.draderel.appk.flower.data;

public class Products {

	public static class ProductDetail {
		public String subject;
		public String body;
		public String price;
	}
}
