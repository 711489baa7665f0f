#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes on the class paths, and makes R for the app and every library
# with Debian's aapt (all R classes share one table of ids), then tells Robolectric where the
# binary resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar-unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$target/generated-sources/r" "$target/res-app"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

resdirs=()
packages=()
for scope in compile runtime provided test; do
  [ -d "$target/aars/$scope" ] || continue
  for aar in "$target/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$work/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest="$target/classes"
    [ "$scope" = test ] && dest="$target/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>&1 | { grep -v 'caution: excluded' || true; }
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some aapt2-only forms: rewrite a copy
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's{(<declare-styleable\b.*?</declare-styleable>)}{ my $s = $1; $s =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $s =~ s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g; $s }gse' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      resdirs+=("-S" "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

# the app's own resources first: the first -S wins on a duplicate
cp -r "$base/src/main/res" "$target/res-app"
find "$target/res-app" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$target/res-app" "${resdirs[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$target/test-classes/com/android/tools" "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=$pkg
PROPS
