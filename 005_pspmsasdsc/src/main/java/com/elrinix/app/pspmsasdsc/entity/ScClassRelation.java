/*
 * JPA entity for table sc_class_relation whose only state is the composite key ScClassRelationId,
 * pairing an exam id with a zxxx03 id. Mapping is read from the getters because @EmbeddedId sits
 * on getId.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 考试班级关联关系
 * 
 */
@Entity
@Table(name = "sc_class_relation")
public class ScClassRelation implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ScClassRelationId id;


	public ScClassRelation() {
	}



	public ScClassRelation(ScClassRelationId id) {
		this.id = id;
	}



	/**
	 * The key's examId and zxxx03Id properties are stored in exam_id and zxxx03_id, and both are
	 * required. ScClassRelationDaoImpl filters on o.id.examId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "examId", column = @Column(name = "exam_id", nullable = false)), 
			@AttributeOverride(name = "zxxx03Id", column = @Column(name = "zxxx03_id", nullable = false)) })
	public ScClassRelationId getId() {
		return this.id;
	}


	public void setId(ScClassRelationId id) {
		this.id = id;
	}



	@Override
	public String toString() {
		return new StringBuilder("ScClassRelation [id=").append(id).append("]").toString();
	}
	
	
	

}
