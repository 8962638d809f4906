/*
 * JPA entity for one count line of a print request in oa_print_count: a number (print_count) for
 * one paper type within one PrintInfo. The paper type is loaded eagerly with each row, while the
 * owning request is lazy. This side holds the print_info_id foreign key, so it is the side that
 * writes the link in the PrintInfo.counts pair. Equality uses the generated id.
 */
package com.elrinix.app.pspmsaoa.print.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 文印数量
 */
@Entity
@Table(name = "oa_print_count")
public class PrintCount implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer count;
	private PrintPage page;
	private PrintInfo printDetail;

	public PrintCount() {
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

	@Column(name = "print_count")
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * Eager: a query for counts also loads the PrintPage of each one.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "print_page_id")
	public PrintPage getPage() {
		return page;
	}

	public void setPage(PrintPage page) {
		this.page = page;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "print_info_id")
	public PrintInfo getPrintDetail() {
		return printDetail;
	}

	/**
	 * Setting printDetail is what stores the link; adding the count to PrintInfo.counts alone does
	 * not, since that side is mappedBy.
	 */
	public void setPrintDetail(PrintInfo printDetail) {
		this.printDetail = printDetail;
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
		PrintCount other = (PrintCount) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
