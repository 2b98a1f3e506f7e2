/*
 * Holds one feed entry as nine plain string fields, each with a getter and setter that do no
 * checking, so any field stays null until it is set. The list screens read link, link_b and the
 * six text fields through the getters to build the extras for DetailActivity.
 */
package com.lanranix.jannadiamond;

public class Item {
    private String id;
    private String link;
    /**
     * link_b travels as the url_b extra that DetailActivity loads as the picture, while link
     * travels as url.
     */
    private String link_b;
    private String altin;
    private String tas1;
    private String fiyat;
    private String tas2;
    private String barkod;
    private String sube;

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getAltin() {
		return altin;
	}

	public void setAltin(String altin) {
		this.altin = altin;
	}
	public String getTas1() {
		return tas1;
	}

	public void setTas1(String tas1) {
		this.tas1 = tas1;
	}
	public String getFiyat() {
		return fiyat;
	}

	public void setFiyat(String fiyat) {
		this.fiyat = fiyat;
	}
	public String getTas2() {
		return tas2;
	}

	public void setTas2(String tas2) {
		this.tas2 = tas2;
	}
	public String getBarkod() {
		return barkod;
	}

	public void setBarkod(String barkod) {
		this.barkod = barkod;
	}
	public String getSube() {
		return sube;
	}

	public void setSube(String sube) {
		this.sube = sube;
	}
	
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink_b() {
		return link_b;
	}

	public void setLink_b(String link_b) {
		this.link_b = link_b;
	}
	

}
