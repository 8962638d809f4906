/*
 * JPA entity for one file in a user's network disk, stored in oa_disk_file. It keeps the display
 * name, type, size, platform file id, owning username and creation time. A file points to at most
 * one DiskFolder, and the database removes the file row when that folder's row is deleted. equals
 * and hashCode rest only on the generated id.
 */
package com.elrinix.app.pspmsaoa.disk.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * 网盘文件
 */
@Entity
@Table(name = "oa_disk_file")
public class DiskFile implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String fileType;
	private Long size;
	/** platform file id */
	private String fileId;
	/** null for a file in the root folder */
	private DiskFolder folder;
	private String username;
	/**
	 * Set from DateUtils.getCurrentTimestamp whenever an object is built. That includes the moment
	 * JPA builds one to load a row; the stored value then replaces it through setCreateDtm.
	 */
	private Timestamp createDtm = DateUtils.getCurrentTimestamp();

	public DiskFile() {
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

	@Column(name = "name", length = 255)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "file_type", length = 20)
	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * A Long rather than a long, so a file can be saved with no size.
	 */
	@Column(name = "size")
	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	@Column(name = "file_id", length = 64)
	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/**
	 * The folder is fetched eagerly, so it loads with every file. OnDelete puts the cascade in the
	 * database's foreign key, so deleting a folder row removes its file rows without JPA loading
	 * them, and DiskFile objects already in memory are not updated.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "folder_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	public DiskFolder getFolder() {
		return folder;
	}

	public void setFolder(DiskFolder folder) {
		this.folder = folder;
	}

	@Column(name = "username", length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "create_dtm", length = 19)
	public Timestamp getCreateDtm() {
		return createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	/**
	 * Only id counts, so every unsaved file has hash 31 × 1 + 0 = 31 and equals every other
	 * unsaved file; in a Set they collapse into one until they are persisted.
	 */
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
		DiskFile other = (DiskFile) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
