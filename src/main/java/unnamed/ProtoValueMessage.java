/*
 * Protobuf-lite style message with a name field and a one-of value that is a long, bool, double,
 * string or bytes. valueCase records which kind is held. Each setter replaces the value and the
 * case together, and each getter returns its type's default when another kind is set.
 * dynamicMethod answers the runtime's numbered requests: it can make a new instance, a builder or
 * the default instance, and it creates the parser lazily.
 */
package unnamed;

public final class ProtoValueMessage
extends      ControllerHost 
{
	private static volatile MessageParser PARSER;
	private static final ProtoValueMessage DEFAULT_INSTANCE = new ProtoValueMessage();
	
	static {
		ControllerHost.registerDefaultInstance(ProtoValueMessage.class, DEFAULT_INSTANCE);
	}
	
	public static ProtoValueMessageBuilder newBuilder() {
		return (ProtoValueMessageBuilder)DEFAULT_INSTANCE.createBuilder();
	}
	
	/**
	 * Bit 1 marks that the name was set explicitly.
	 */
	private int bitField;
	
	//Only one of these is set at once 
	private Object value;
	/**
	 * 0 means no value; 2 to 6 mean long, bool, double, string and bytes.
	 */
	private int valueCase = 0;
	
	private String name = "";
	
	public final void setBool(final boolean flag) {
		valueCase = 3;
		this.value = flag;
	}

	public final void setDouble(final double number) {
		valueCase = 4;
		this.value = number;
	}
	
	public final void setString(final String text) {
		// getClass acts as a null check: a null text throws NullPointerException before any field
		// changes.
		text.getClass();
		valueCase = 5;
		this.value = text;
	}
	
	public final void setBytes(final Message2 bytes) {
		bytes.getClass();
		valueCase = 6;
		this.value = bytes;
	}
	
	/**
	 * Maps the stored case to the kind number: for example, setDouble stores 4 and this returns 3,
	 * no value returns 6, and an unknown case returns 0.
	 */
	public final int getKindCase() {
		switch (this.valueCase) {
		case 0: {
			return 6;
		}
		
		case 2: {
			return 1;
		}
		
		case 3: {
			return 2;
		}
		
		case 4: {
			return 3;
		}

		case 5: {
			return 4;
		}
		
		case 6: {
			return 5;
		}
		
		default: {
			return 0;
		}
		}
	}
	
	@Override
	public final Object dynamicMethod(final int method) 
	{
		// Requests are numbered from 1, so the switch works on method - 1. Index 1 and indices
		// above 6 reach the default branch, where throw null raises NullPointerException.
		switch (method - 1) 
		{
			case 0: {
				return (byte)1;
			}
		
			case 2: {
				final Object[] objects = { 
					"", 
					"", 
					"", 
					""
				};
				
				return new ServiceHandle(DEFAULT_INSTANCE, "", objects);
			}
		
			case 3: {
				return new ProtoValueMessage();
			}
		
			case 4: {
				return new ProtoValueMessageBuilder(DEFAULT_INSTANCE);
			}
		
			case 5: {
				return DEFAULT_INSTANCE;
			}
		
			case 6: {
				// Double-checked locking: the volatile read skips the lock once PARSER is set, and
				// the second read inside the lock keeps racing threads from storing two parsers.
				MessageParser parser = PARSER;
				
				if (parser == null)
				{
					synchronized (ProtoValueMessage.class)
					{		
						parser = PARSER;
						if (parser == null) {
							parser = new InstanceParser(DEFAULT_INSTANCE);
							
							ProtoValueMessage.PARSER = parser;
						}
					}
				}
				
				return parser;
			}
		
			default: {
				throw null;
			}
		}
	}
	
	public final String getName() {
		return name;
	}
	
	public final long getLong() {
		// After setBool(true), this returns 0 because the stored case is 3, not 2.
		return this.valueCase == 2 ? ((Long)this.value).longValue() : 0L;
	}
	
	public final boolean getBool() {
		return this.valueCase == 3 ? ((Boolean)this.value).booleanValue() : false;
	}
	
	public final double getDouble() {
		return this.valueCase == 4 ? ((Double)this.value).doubleValue() : 0.0D;
	}
	
	public final String getString() {
		return this.valueCase == 5 ? (String)this.value : "";
	}
	
	public final Message2 getBytes() {
		return this.valueCase == 6 ? (Message2)this.value : Message2.EMPTY;
	}
	
	public final void setName(final String newName) {
		newName.getClass();
		this.bitField |= 1;
		this.name = newName;
	}
	
	public final void setLong(final long l) {
		valueCase = 2;
		this.value = l;
	}
	
}
