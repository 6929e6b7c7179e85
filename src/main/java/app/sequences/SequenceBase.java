/*
 * Empty base class; JoinToStringKt extends it without gaining members.
 */
package app.sequences;

public class SequenceBase
{
}
