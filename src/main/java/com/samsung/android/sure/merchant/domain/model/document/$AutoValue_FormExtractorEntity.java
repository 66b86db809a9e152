/*
 * Holds nine string values (names, an id number, three date-named strings, a document type and a
 * hash string) as an immutable value compared field by field. The nested Builder collects values
 * through chained setters, and build() passes them to AutoValue_FormExtractorEntity, which only
 * forwards them to this class's constructor. A setter that is never called leaves its field null,
 * and build() checks nothing, so partly filled entities are allowed. equals, hashCode and toString
 * all walk the same nine fields in the same order, so a new field must be added to each of them
 * and to the Builder.
 */
package com.samsung.android.sure.merchant.domain.model.document;

abstract class $AutoValue_FormExtractorEntity extends FormExtractorEntity {

  private final String firstName;

  private final String lastName;

  private final String middleName;

  private final String IdNumber;

  private final String dob;

  private final String expiryDate;

  private final String issueDate;

  private final String docType;

  private final String hashString;

  /**
   * Stores each argument as given, with no null or format checks; null is a legal value for every
   * field.
   */
  public $AutoValue_FormExtractorEntity(
      String firstName,
      String lastName,
      String middleName,
      String IdNumber,
      String dob,
      String expiryDate,
      String issueDate,
      String docType,
      String hashString) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.IdNumber = IdNumber;
    this.dob = dob;
    this.expiryDate = expiryDate;
    this.issueDate = issueDate;
    this.docType = docType;
    this.hashString = hashString;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String middleName() {
    return middleName;
  }

  @Override
  public String IdNumber() {
    return IdNumber;
  }

  @Override
  public String dob() {
    return dob;
  }

  @Override
  public String expiryDate() {
    return expiryDate;
  }

  @Override
  public String issueDate() {
    return issueDate;
  }

  @Override
  public String docType() {
    return docType;
  }

  @Override
  public String hashString() {
    return hashString;
  }

  /**
   * Null fields print as the text "null". IdNumber and hashString are printed in full, so any log
   * of this value carries them.
   */
  @Override
  public String toString() {
    return "FormExtractorEntity{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "middleName=" + middleName + ", "
        + "IdNumber=" + IdNumber + ", "
        + "dob=" + dob + ", "
        + "expiryDate=" + expiryDate + ", "
        + "issueDate=" + issueDate + ", "
        + "docType=" + docType + ", "
        + "hashString=" + hashString
        + "}";
  }

  /**
   * Accepts any FormExtractorEntity, not only this class, and reads the other side through its
   * accessors, so another subclass holding the same nine values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FormExtractorEntity) {
      FormExtractorEntity that = (FormExtractorEntity) o;
      // For each field, two nulls match and a null never matches a non-null; the first mismatch
      // stops the chain.
      return (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
           && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
           && (this.middleName == null ? that.middleName() == null : this.middleName.equals(that.middleName()))
           && (this.IdNumber == null ? that.IdNumber() == null : this.IdNumber.equals(that.IdNumber()))
           && (this.dob == null ? that.dob() == null : this.dob.equals(that.dob()))
           && (this.expiryDate == null ? that.expiryDate() == null : this.expiryDate.equals(that.expiryDate()))
           && (this.issueDate == null ? that.issueDate() == null : this.issueDate.equals(that.issueDate()))
           && (this.docType == null ? that.docType() == null : this.docType.equals(that.docType()))
           && (this.hashString == null ? that.hashString() == null : this.hashString.equals(that.hashString()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash, with null counting as 0; int overflow simply wraps. Because each field is
   * mixed in at a different step, swapping the firstName and lastName values usually changes the
   * result. This matches equals: equal values give equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (middleName == null) ? 0 : middleName.hashCode();
    h$ *= 1000003;
    h$ ^= (IdNumber == null) ? 0 : IdNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (dob == null) ? 0 : dob.hashCode();
    h$ *= 1000003;
    h$ ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
    h$ *= 1000003;
    h$ ^= (issueDate == null) ? 0 : issueDate.hashCode();
    h$ *= 1000003;
    h$ ^= (docType == null) ? 0 : docType.hashCode();
    h$ *= 1000003;
    h$ ^= (hashString == null) ? 0 : hashString.hashCode();
    return h$;
  }

  /**
   * Mutable collector whose fields all start null; each setter overwrites one value and returns
   * this so calls can be chained in any order.
   */
  public static class Builder implements FormExtractorEntity.Builder {
    private String firstName;
    private String lastName;
    private String middleName;
    private String IdNumber;
    private String dob;
    private String expiryDate;
    private String issueDate;
    private String docType;
    private String hashString;
    @Override
    public FormExtractorEntity.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder middleName(String middleName) {
      this.middleName = middleName;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder IdNumber(String IdNumber) {
      this.IdNumber = IdNumber;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder dob(String dob) {
      this.dob = dob;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder expiryDate(String expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder issueDate(String issueDate) {
      this.issueDate = issueDate;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder docType(String docType) {
      this.docType = docType;
      return this;
    }
    @Override
    public FormExtractorEntity.Builder hashString(String hashString) {
      this.hashString = hashString;
      return this;
    }
    /**
     * build() can be called more than once; each call creates a new entity from the builder's
     * current values, and later setter calls do not change entities already built.
     */
    @Override
    public FormExtractorEntity build() {
      return new AutoValue_FormExtractorEntity(
          this.firstName,
          this.lastName,
          this.middleName,
          this.IdNumber,
          this.dob,
          this.expiryDate,
          this.issueDate,
          this.docType,
          this.hashString);
    }
  }

}
