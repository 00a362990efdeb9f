/*
 * ObjectBox entity holding one text pair and the time it was made; MyRecordCursor reads it through
 * the getters when writing it, and writes the id the store assigns back through setId.
 */
package com.evronia.trans.db;

import io.objectbox.annotation.Entity;

import java.util.Date;

/** A simple Entity Java class "MyRecord". */
@Entity
public class MyRecord {

  /**
   * Zero until the first put; after that MyRecordCursor.put writes the store-assigned id back
   * here, so a later put updates the same object.
   */
  private long id;

  /** 原文 */
  private String srcText;

  /** 目标文本 */
  private String destText;

  /** 时间戳 */
  private Date timeStamp;

  public String getDestText() {
    return destText;
  }

  public long getId() {
    return id;
  }

  public String getSrcText() {
    return srcText;
  }

  public Date getTimeStamp() {
    return timeStamp;
  }

  public void setDestText(String destText) {
    this.destText = destText;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSrcText(String srcText) {
    this.srcText = srcText;
  }

  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }
}
