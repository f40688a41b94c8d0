/*
 * Combines a propeller and a submarine hull into one enemy: losing the propeller makes the hull
 * sink, and losing the hull kills the whole pair. Spawn positions and item settings go to the
 * hull, and reset places the propeller from the hull's new position.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.enemies.type0.Propellor2Small;

import org.flixel.FlxObject;

public class Submarine extends EnemyCombinedAbstract {
	private Propellor2Small _propellor;
	private SubmarinePart _submarine;

	public Submarine(final float X, final float Y) {
		super();

		_propellor = new Propellor2Small(X, Y);

		_propellor.spawnMinX = _propellor.spawnMaxX = 0;

		add(_propellor);

		_submarine = new SubmarinePart(X, Y);

		add(_submarine);

		kill();
	}

	@Override
	public void update () {
		if (!_propellor.alive) {
			_submarine.fall();
		}

		if (!_submarine.alive) {
			kill();
		}

		super.update();
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		// The hull is reset first because its reset picks the side; the propeller then goes 30
		// pixels behind the hull's rear end (x + width - 30 when facing LEFT) and 4 pixels lower.
		_submarine.reset(X, Y);

		if (_submarine.getFacing() == FlxObject.LEFT) {
			_propellor.reset(_submarine.x + _submarine.width - 30, _submarine.y + 4);
		} else {
			_propellor.reset(_submarine.x - 30, _submarine.y + 4);
		}

		_propellor.setFacing(_submarine.getFacing());

		_propellor.attach(_submarine);
	}

	@Override
	public void setSpawnPositionX (final float X) {
		_submarine.setSpawnPositionX(X);
	}

	@Override
	public void setSpawnPositionY (final float Y) {
		_submarine.setSpawnPositionY(Y);
	}

	@Override
	public void destroy () {
		super.destroy();

		_propellor = null;
		_submarine = null;
	}

	@Override
	public IEnemy addItems (final int itemCode, final int items, final int percent) {
		return _submarine.addItems(itemCode, items, percent);
	}
}
