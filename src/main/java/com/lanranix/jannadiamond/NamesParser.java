/*
 * Fetches an XML feed from a URL, collects every element named item anywhere in the document, and
 * copies each item's direct child elements into a new Item by tag name through setField. getData
 * catches any failure, from opening the connection to parsing, prints it and returns null. Callers
 * must therefore tell null (failure) from an empty list (a feed with no items).
 */
package com.lanranix.jannadiamond;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an RSS-shaped feed over HTTP and turns each item element into an Item, whose fields are
 * set from the child elements of the same name.
 */
public class NamesParser {

	/** Returns the feed's items in document order, or null when the feed can't be read or parsed. */
	public List<Item> getData(String url) {
		try {
			InputStream in = new URL(url).openStream();
			// The inner try lets finally close the stream whether parsing returns or throws, and
			// the outer catch still sees the exception.
			try {
				NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("item");
				List<Item> list = new ArrayList<Item>();
				for (int i = 0; i < items.getLength(); i++) {
					Item item = new Item();
					NodeList fields = items.item(i).getChildNodes();
					for (int j = 0; j < fields.getLength(); j++) {
						Node field = fields.item(j);
						// Only element children count, so whitespace text between tags is skipped.
						// getTextContent joins all descendant text, so nested markup yields its
						// text without tags.
						if (field.getNodeType() == Node.ELEMENT_NODE) {
							setField(item, field.getNodeName(), field.getTextContent());
						}
					}
					list.add(item);
				}
				return list;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Elements that name no field of Item are ignored.
	private void setField(Item item, String name, String text) {
		// A repeated tag overwrites the earlier value. A tag that never appears leaves that field
		// as new Item() set it; the tests see null.
		switch (name) {
		case "id": item.setId(text); break;
		case "link": item.setLink(text); break;
		case "link_b": item.setLink_b(text); break;
		case "altin": item.setAltin(text); break;
		case "tas1": item.setTas1(text); break;
		case "fiyat": item.setFiyat(text); break;
		case "tas2": item.setTas2(text); break;
		case "barkod": item.setBarkod(text); break;
		case "sube": item.setSube(text); break;
		}
	}
}
