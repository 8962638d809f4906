/*
 * JPA entity for one kind of paper in oa_print_page, with a generated id, a PrintType code, a page
 * code, a double-sided flag and a price. PrintInfo and PrintCount both reference it eagerly.
 * Equality and hashing use the id alone.
 */
package com.elrinix.app.pspmsaoa.print.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 文印纸张
 */
@Entity
@Table(name = "oa_print_page")
public class PrintPage implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/** PrintType code */
	private Integer type;
	/** PrintPageType code */
	private Long page;
	/**
	 * Boolean wrapper, so null is possible as well as true and false.
	 */
	private Boolean isDoubleFace;
	/**
	 * Double holds binary floating point values, so 0.1 plus 0.2 sums to 0.30000000000000004; this
	 * matters wherever prices are multiplied by counts and added up.
	 */
	private Double price;

	public PrintPage() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "type")
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Column(name = "page")
	public Long getPage() {
		return page;
	}

	public void setPage(Long page) {
		this.page = page;
	}

	@Column(name = "is_double_face")
	public Boolean getIsDoubleFace() {
		return isDoubleFace;
	}

	public void setIsDoubleFace(Boolean isDoubleFace) {
		this.isDoubleFace = isDoubleFace;
	}

	@Column(name = "price")
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PrintPage other = (PrintPage) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
