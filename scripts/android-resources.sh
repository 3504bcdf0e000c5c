#!/usr/bin/env bash
# exec-maven-plugin, generate-sources. Usage: $0 <basedir> <build dir> <app package>
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); mkdir -p "$2"; TARGET=$(cd "$2" && pwd); APP_PACKAGE=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "[android] installing aapt + android-framework-res with apt-get" >&2
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO=sudo
  if ! { $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive \
         $SUDO apt-get install -y -qq aapt android-framework-res unzip; } >"$TARGET/apt.log" 2>&1; then
    cat "$TARGET/apt.log" >&2; exit 1
  fi
fi

# app sources: the stubs/*/java folders (outside code that no registry serves); maven-resources then adds src/main/java
# (stubs/server is the backend stand-in, on the test class path only: build-helper in pom.xml)
rm -rf "$TARGET/app-src"; mkdir -p "$TARGET/app-src"
for d in "$BASEDIR"/stubs/*/java; do [ -d "$d" ] && [ "$d" != "$BASEDIR/stubs/server/java" ] && cp -r "$d"/. "$TARGET/app-src/"; done

AAR_FILES=$TARGET/aar-files AAR_DIR=$TARGET/aar CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r OUT=$TARGET/android
shopt -s nullglob
rm -rf "$GEN" "$AAR_DIR"; mkdir -p "$GEN" "$AAR_DIR" "$CLASSES" "$OUT"
for aar in "$AAR_FILES"/*.aar; do unzip -qo "$aar" -d "$AAR_DIR/$(basename "$aar" .aar)"; done
rm -rf "$AAR_FILES"   # no stale AAR after a version change
# aapt2-only syntax that Debian's aapt (v1) rejects
for f in "$AAR_DIR"/*/res/values*/*.xml; do
  perl -0pi -e 's/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
    s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g' "$f"
done
for f in "$AAR_DIR"/*/res/*/*.xml; do
  case "$f" in */res/values*) continue ;; esac
  perl -pi -e 's/"\@id\//"\@+id\//g' "$f"    # forward "@id/x" references
done
# AAR classes -> target/classes; res dirs; candidate R packages
RES_ARGS=(); CANDIDATES=(); PACKAGES=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do  # keep META-INF/*.kotlin_module for kotlinc
    unzip -qo "$jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' '*module-info.class' 2>/dev/null || true
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && CANDIDATES+=("$pkg")
  fi
done
# stub libraries with resources: stubs/NAME/res with stubs/NAME/AndroidManifest.xml naming the R package
for d in "$BASEDIR"/stubs/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  RES_ARGS+=(-S "$d/res")
  PACKAGES+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# R.java only for packages whose R the AAR classes use
ALL=$(mktemp)
for jar in "$AAR_DIR"/*/classes.jar "$AAR_DIR"/*/libs/*.jar; do unzip -p "$jar" >>"$ALL" 2>/dev/null || true; done
for pkg in "${CANDIDATES[@]}"; do grep -qaF "${pkg//.//}/R\$" "$ALL" && PACKAGES+=("$pkg"); done
rm -f "$ALL"
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
# one aapt run: app res first (wins), then all AAR res as overlays
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -J "$GEN" -F "$OUT/resources.ap_"
# Robolectric build-system config (binary resources need the apk)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "[android] R for $APP_PACKAGE + ${#PACKAGES[@]} library packages; $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs" >&2
