/*
 * ObjectBox entity for one session: two code strings, an int type, a start time and a to-many list
 * of MyRecord objects. SessionRecorder fills it and adds records to the list, and SessionStore
 * saves it through MySessionCursor.
 */
package com.evronia.trans.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.Date;

@Entity
public class MySession {
  transient BoxStore __boxStore; // Injected when obtained from store and used to resolve ToMany relations

  private long id;

  private String sourceCode;

  private String targetCode;

  /**
   * SessionRecorder sets this to 1 or 0 depending on which start method was called.
   */
  private int type;

  private Date startTime;

  private boolean selected;

  /**
   * Built in the field initialiser with MySession_.records, so each session carries its own
   * relation list; MySessionCursor.put applies changes to it after the session row is written.
   */
  private ToMany<MyRecord> records = new ToMany<>(this, MySession_.records);

  public long getId() {
    return id;
  }

  public ToMany getRecords() {
    return records;
  }

  public String getSourceCode() {
    return sourceCode;
  }

  public Date getStartTime() {
    return startTime;
  }

  public String getTargetCode() {
    return targetCode;
  }

  public int getType() {
    return type;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setSourceCode(String sourceCode) {
    this.sourceCode = sourceCode;
  }

  public void setStartTime(Date startTime) {
    this.startTime = startTime;
  }

  public void setTargetCode(String targetCode) {
    this.targetCode = targetCode;
  }

  public void setType(int type) {
    this.type = type;
  }
}
