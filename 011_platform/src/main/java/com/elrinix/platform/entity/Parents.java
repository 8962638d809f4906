/*
 * Maps a subclass row in table parents, joined to jctb0201 by the shared id under joined
 * inheritance. zxxs0101s mirrors the parents collection owned by Zxxs0101 and is loaded eagerly.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "parents")
public class Parents extends Jctb0201 implements Serializable {

	private static final long serialVersionUID = 1L;

	private Set<Zxxs0101> zxxs0101s = new HashSet<Zxxs0101>(0);

	public Parents() {

	}

	public static final String PROPERTY_ZXXS0101S = "zxxs0101s";

	@ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.EAGER, mappedBy = "parents")
	public Set<Zxxs0101> getZxxs0101s() {
		return zxxs0101s;
	}

	public void setZxxs0101s(Set<Zxxs0101> zxxs0101s) {
		this.zxxs0101s = zxxs0101s;
	}

	/**
	 * Runs before removal. It drops this instance, matched by identity, from each linked
	 * Zxxs0101's owning parents set, so those owners no longer reference it.
	 */
	@PreRemove
	public void removeFromZxxs0101s() {
		for (Zxxs0101 zxxs0101 : zxxs0101s) {
			zxxs0101.getParents().removeIf(parents -> parents == this);
		}
	}

}
